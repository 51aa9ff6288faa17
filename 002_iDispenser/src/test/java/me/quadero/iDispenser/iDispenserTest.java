/*
 * Runs the plug-in through server sessions on a temporary folder, and checks Steve's messages and
 * the two YAML files under plugins/iDispenser/. Here /additem and /delitem act on the item in
 * Steve's hand, and the whitelist stores material names. Each name is appended after a comma, so
 * the empty default leaves a leading empty entry that shows in the file and in /getitems. Blocks
 * are rebuilt on every run, while the files persist within a test.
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
 * Part 002 started by the stand-in server on a temporary folder, driven by console lines. Its
 * dispenser stands 40 blocks away: 002 reaches 50.
 */
public class iDispenserTest {
	/**
	 * Steve starts at 0, 64, 0 facing +Z, so this dispenser at z = 40 lies on his line of sight.
	 */
	private static final String KEY = "Location{world=world,x=0,y=65,z=40}";
	private static final String CREATED = "[Steve] [iDispenser] infinite dispenser created\n";
	/**
	 * Steve is made op first so the command is allowed, then given an arrow so /additem has an
	 * item in hand.
	 */
	private static final String[] ADD_ARROW = {"op", "give ARROW 1", "/additem"};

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
		run("setblock 0 65 40 DISPENSER", "op", "/idispenser", "give ARROW 1", "/additem");
		run();
		// ",ARROW" is the name appended after a comma to the empty default.
		assertTrue(file("config.yml").contains(",ARROW"));
		assertTrue(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void idispenserTogglesTheDispenserLookedAt() throws Exception {
		assertEquals(CREATED, run("setblock 0 65 40 DISPENSER", "op", "/idispenser"));
		assertTrue(file("dispensers.yml").contains(KEY));
		// The dispenser is placed again in the new world, and its saved key makes the command
		// delete it.
		assertEquals("[Steve] [iDispenser] infinite dispenser deleted\n", run("setblock 0 65 40 DISPENSER", "op", "/idispenser"));
		assertFalse(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void additemAppendsTheItemInHand() throws Exception {
		assertEquals("[Steve] [iDispenser] item added: ARROW\n", run(ADD_ARROW));
		assertTrue(file("config.yml").contains(",ARROW"));
	}

	@Test
	public void delitemTakesTheItemInHandOut() throws Exception {
		assertEquals("[Steve] [iDispenser] item added: ARROW\n[Steve] [iDispenser] item deleted: ARROW\n",
				run("op", "give ARROW 1", "/additem", "/delitem"));
		assertEquals("whitelist: ''\n", file("config.yml"));
		// Giving SNOW replaces the snowball in hand. Deleting SNOW turns ",SNOW_BALL,SNOW" into
		// ",SNOW_BALL", so removal matches the whole name, not a prefix.
		run("op", "give SNOW_BALL 1", "/additem", "give SNOW 1", "/additem", "/delitem");
		assertEquals("whitelist: ',SNOW_BALL'\n", file("config.yml"));
	}

	@Test
	public void getitemsListsTheEntriesAsTheyStand() throws Exception {
		// The empty first entry lists as an empty name, which gives ", " before ARROW; each name
		// is followed by ", ".
		assertTrue(run("op", "give ARROW 1", "/additem", "/getitems").endsWith("[Steve] , ARROW, \n"));
	}

	@Test
	public void onlyAnInfiniteDispenserGetsWhitelistedItemsBack() throws Exception {
		// Only the toggled dispenser refills: its listed arrow is back at five after a shot, the
		// snowball is not, and the plain dispenser at 1, 65, 3 ends empty.
		assertTrue(run("op", "give ARROW 1", "/additem", "setblock 0 65 40 DISPENSER", "/idispenser",
				"put 0 65 40 SNOW_BALL 1", "put 0 65 40 ARROW 5", "dispense 0 65 40", "dispense 0 65 40",
				"setblock 1 65 3 DISPENSER", "put 1 65 3 ARROW 1", "dispense 1 65 3").endsWith(CREATED
						+ "dispensed SNOW_BALL; holds ARROW x5\ndispensed ARROW; holds ARROW x5\ndispensed ARROW; holds nothing\n"));
	}

	@Test
	public void breakingAnInfiniteDispenserForgetsIt() throws Exception {
		// Handlers get the break event while the block still stands, and after it the key is gone
		// from the file.
		run("setblock 0 65 40 DISPENSER", "op", "/idispenser", "break 0 65 40");
		assertFalse(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void aRestartStartsOverWithItsOwnFolder() throws Exception {
		// This session creates a dispenser in another folder first. The run below still reports
		// created, so each folder keeps its own dispensers.
		Server.session(folder.newFolder(), getClass().getClassLoader(), "setblock 0 65 40 DISPENSER", "op", "/idispenser");
		assertEquals(CREATED, run("setblock 0 65 40 DISPENSER", "op", "/idispenser"));
		assertTrue(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void commandsRefuseWithoutChangingAnything() throws Exception {
		// The console gets the two player-only replies, and Steve gets two refusals before op. The
		// stone at z = 2 is the first non-air block on his line of sight, hiding the dispenser at
		// z = 40. After op, the empty hand draws the in-hand messages, and an arrow that was never
		// added is not removed.
		assertEquals("[iDispenser]Only players can use this command!\n"
				+ "[iDispenser] You must be a player to perform this command!\n"
				+ "[Steve] [iDispenser] You dont have permission!\n[Steve] No permission!\n"
				+ "[Steve] [iDispenser] You must have an item in hand to perform this command!\n"
				+ "[Steve] [iDispenser] You must have an item in hand to perform this command!\n",
				run("setblock 0 65 40 DISPENSER", "setblock 0 65 2 STONE", "idispenser", "additem", "/idispenser",
						"/additem", "/delitem", "op", "/additem", "/delitem", "/idispenser", "give ARROW 1", "/delitem"));
		assertEquals("whitelist: ''\n", file("config.yml"));
		assertEquals("", file("dispensers.yml"));
	}
}
