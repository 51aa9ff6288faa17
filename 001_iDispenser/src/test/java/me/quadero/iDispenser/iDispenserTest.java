/*
 * Runs the plug-in through whole server sessions on one temporary folder, and checks what Steve is
 * told and what ends up in config.yml and dispensers.yml. Each run call is a separate start: it
 * enables the plug-in, feeds it the lines and disables it at their end. So the world's blocks are
 * new on every call, while the two files carry over within a test. Here the whitelist holds
 * numeric item ids joined by commas.
 */
package me.quadero.iDispenser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Part 001 started by the stand-in server on a temporary folder, driven by console lines.
 */
public class iDispenserTest {
	/**
	 * Steve starts at 0, 64, 0 facing +Z, so /idispenser finds this dispenser at z = 3.
	 */
	private static final String KEY = "Location{world=world,x=0,y=65,z=3}";
	private static final String CREATED = "[Steve] [iDispenser]infinite dispenser created\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		return Server.session(folder.getRoot(), getClass().getClassLoader(), lines);
	}

	/**
	 * The data folder is plugins/ plus the name in plugin.yml.
	 */
	private String file(String name) throws Exception {
		return Files.readString(new File(folder.getRoot(), "plugins/iDispenser/" + name).toPath());
	}

	@Test
	public void enablingMakesTheFilesAndKeepsWhatWasSaved() throws Exception {
		run();
		assertEquals("whitelist: '262'\n", file("config.yml"));
		assertEquals("", file("dispensers.yml"));
		run("setblock 0 65 3 DISPENSER", "op", "/idispenser", "/additem 332");
		// A session with no lines still shows the id and the key, so what one start saves is read
		// back on the next.
		run();
		assertTrue(file("config.yml").contains("262,332"));
		assertTrue(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void idispenserTogglesTheDispenserLookedAt() throws Exception {
		assertEquals(CREATED, run("setblock 0 65 3 DISPENSER", "op", "/idispenser"));
		assertTrue(file("dispensers.yml").contains(KEY));
		// The world is rebuilt on each run, so the dispenser is placed again, and its saved key
		// makes the same command delete it.
		assertEquals("[Steve] [iDispenser]infinite dispenser deleted\n", run("setblock 0 65 3 DISPENSER", "op", "/idispenser"));
		assertFalse(file("dispensers.yml").contains(KEY));
	}

	@Test
	public void additemAppendsTheId() throws Exception {
		assertEquals("[Steve] [iDispenser] item added: 332\n", run("op", "/additem 332"));
		assertTrue(file("config.yml").contains("262,332"));
	}

	@Test
	public void delitemTakesTheIdOut() throws Exception {
		assertTrue(run("op", "/additem 332", "/delitem 332").endsWith("[Steve] [iDispenser] item deleted: 332\n"));
		assertEquals("whitelist: '262'\n", file("config.yml"));
		// Removal matches whole entries: 262 becomes 262,34 and then 262,34,344. Dropping 34
		// leaves 262,344, not 262,4, and dropping 262 leaves 344.
		run("op", "/additem 34", "/additem 344", "/delitem 34", "/delitem 262");
		assertEquals("whitelist: '344'\n", file("config.yml"));
	}

	@Test
	public void getitemsNamesTheWhitelistedIds() throws Exception {
		// Ids map to Material names, 262 to ARROW and 332 to SNOW_BALL, each followed by ", ". An
		// empty whitelist leaves only the prefix.
		assertTrue(run("op", "/additem 332", "/getitems").endsWith("[Steve] ARROW, SNOW_BALL, \n"));
		assertTrue(run("op", "/delitem 262", "/delitem 332", "/getitems").endsWith("[Steve] \n"));
	}

	/**
	 * Dispense prints the inventory after the handlers run. The snowball is not listed, so it
	 * stays gone, while the arrow taken is put back and five remain. The dispenser at x = 1 was
	 * never toggled.
	 */
	@Test
	public void onlyAnInfiniteDispenserGetsWhitelistedItemsBack() throws Exception {
		// The entry "x" is not a number: it is reported, and the others still count.
		assertTrue(run("op", "/additem x", "setblock 0 65 3 DISPENSER", "/idispenser", "put 0 65 3 SNOW_BALL 1",
				"put 0 65 3 ARROW 5", "dispense 0 65 3", "dispense 0 65 3", "setblock 1 65 3 DISPENSER",
				"put 1 65 3 ARROW 1", "dispense 1 65 3").endsWith(CREATED + "dispensed SNOW_BALL; holds ARROW x5\n"
						+ "dispensed ARROW; holds ARROW x5\ndispensed ARROW; holds nothing\n"));
	}

	@Test
	public void stoppingClearsTheStaticsAndARestartStartsOver() throws Exception {
		run("setblock 0 65 3 DISPENSER", "op", "/idispenser");
		// These are checked after run has disabled the plug-in at the end of the lines.
		assertNull(iDispenser.instance);
		assertNull(iDispenser.Dispensers);
		assertNull(iDispenser.config);
		// A start in a new folder says created, not deleted, so nothing from the first start
		// carries over.
		assertEquals(CREATED, Server.session(folder.newFolder(), getClass().getClassLoader(),
				"setblock 0 65 3 DISPENSER", "op", "/idispenser"));
	}

	@Test
	public void commandsRefuseWithoutChangingAnything() throws Exception {
		// Nine lines print only two messages: the console refusal and one refusal to Steve before
		// op. After op, the dispenser at z = 12, a bare /additem and /delitem of an id not listed
		// print nothing and save nothing.
		assertEquals("[iDispense]Only players can use this command!\n[Steve] [iDispense]You dont have permission!\n",
				run("setblock 0 65 12 DISPENSER", "idispenser", "/idispenser", "/additem 332", "/delitem 262", "op",
						"/idispenser", "/additem", "/delitem 999"));
		assertEquals("whitelist: '262'\n", file("config.yml"));
		assertEquals("", file("dispensers.yml"));
	}
}
