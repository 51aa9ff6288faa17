/*
 * Runs the plug-in through server sessions on a temporary folder, and checks Steve's messages and
 * the YAML files under plugins/iDispenser/. Here /additem and /delitem take the material name as
 * their argument. The whitelist keeps those names joined by commas after an empty default, so the
 * first name follows a leading comma. Blocks are new on each run, while the files persist within a
 * test.
 */
package me.quadero.iDispenser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Part 003 started by the stand-in server on a temporary folder, driven by console lines.
 */
public class iDispenserTest {
	/**
	 * Steve starts at 0, 64, 0 facing +Z, so /idispenser lands on this dispenser at z = 3.
	 */
	private static final String KEY = "Location{world=world,x=0,y=65,z=3}";
	private static final String CREATED = "[Steve] [iDispenser] infinite dispenser created\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		return Server.session(folder.getRoot(), getClass().getClassLoader(), lines);
	}

	private String file(String name) throws Exception {
		return Files.readString(new File(folder.getRoot(), "plugins/iDispenser/" + name).toPath());
	}

	@Test
	public void enablingMakesTheFilesAndKeepsWhatWasSaved() throws Exception {
		run();
		assertEquals("whitelist: ''\n", file("config.yml"));
		assertEquals("", file("dispensers.yml"));
		run("setblock 0 65 3 DISPENSER", "op", "/idispenser", "/additem ARROW");
		// A session with no lines still shows the name and the key, so what was saved is read back
		// on the next start.
		run();
		assertTrue(file("config.yml").contains(",ARROW"));
		assertTrue(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void idispenserTogglesTheDispenserLookedAt() throws Exception {
		assertEquals(CREATED, run("setblock 0 65 3 DISPENSER", "op", "/idispenser"));
		assertTrue(file("dispensers.yml").contains(KEY));
		// The dispenser is placed again in the rebuilt world, and its saved key makes the command
		// delete it.
		assertEquals("[Steve] [iDispenser] infinite dispenser deleted\n", run("setblock 0 65 3 DISPENSER", "op", "/idispenser"));
		assertFalse(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void additemAppendsTheArgument() throws Exception {
		assertEquals("[Steve] [iDispenser] item added: ARROW\n", run("op", "/additem ARROW"));
		assertTrue(file("config.yml").contains(",ARROW"));
	}

	@Test
	public void delitemTakesTheArgumentOut() throws Exception {
		assertTrue(run("op", "/additem ARROW", "/delitem ARROW").endsWith("[Steve] [iDispenser] item deleted: ARROW\n"));
		assertEquals("whitelist: ''\n", file("config.yml"));
		// ",SNOW_BALL,SNOW" becomes ",SNOW_BALL" when SNOW is deleted, so entries match whole and
		// a prefix is kept.
		run("op", "/additem SNOW_BALL", "/additem SNOW", "/delitem SNOW");
		assertEquals("whitelist: ',SNOW_BALL'\n", file("config.yml"));
	}

	@Test
	public void getitemsListsTheEntriesAsTheyStand() throws Exception {
		// The empty first entry lists as an empty name before ", ARROW, ".
		assertTrue(run("op", "/additem ARROW", "/getitems").endsWith("[Steve] , ARROW, \n"));
	}

	@Test
	public void onlyAnInfiniteDispenserGetsWhitelistedItemsBack() throws Exception {
		// Only the toggled dispenser refills: the listed arrow is put back to five, the snowball
		// is not, and the plain dispenser at x = 1 ends empty.
		assertTrue(run("op", "/additem ARROW", "setblock 0 65 3 DISPENSER", "/idispenser", "put 0 65 3 SNOW_BALL 1",
				"put 0 65 3 ARROW 5", "dispense 0 65 3", "dispense 0 65 3", "setblock 1 65 3 DISPENSER",
				"put 1 65 3 ARROW 1", "dispense 1 65 3").endsWith(CREATED + "dispensed SNOW_BALL; holds ARROW x5\n"
						+ "dispensed ARROW; holds ARROW x5\ndispensed ARROW; holds nothing\n"));
	}

	@Test
	public void aRestartStartsOverWithItsOwnFolder() throws Exception {
		// Another folder gets its own dispenser first, yet this run still reports created, so
		// saved dispensers stay per folder.
		Server.session(folder.newFolder(), getClass().getClassLoader(), "setblock 0 65 3 DISPENSER", "op", "/idispenser");
		assertEquals(CREATED, run("setblock 0 65 3 DISPENSER", "op", "/idispenser"));
		assertTrue(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void commandsRefuseWithoutChangingAnything() throws Exception {
		// Only the console refusal and one refusal to Steve before op are printed. After op, the
		// dispenser at z = 12, a bare /additem and /delitem of STONE, never added, print nothing
		// and leave both files at their defaults.
		assertEquals("[iDispense]Only players can use this command!\n[Steve] [iDispense] You dont have permission!\n",
				run("setblock 0 65 12 DISPENSER", "idispenser", "/idispenser", "/additem ARROW", "/delitem ARROW", "op",
						"/idispenser", "/additem", "/delitem STONE"));
		assertEquals("whitelist: ''\n", file("config.yml"));
		assertEquals("", file("dispensers.yml"));
	}
}
