package me.quadero.iDispenser;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Part 001 started by the stand-in server on a temporary folder, driven by console lines.
 */
public class iDispenserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		return Server.session(folder.getRoot(), getClass().getClassLoader(), lines);
	}

	@Test
	public void getitemsNamesTheWhitelistedIds() throws Exception {
		assertEquals("[Steve] ARROW, \n", run("/getitems"));
	}
}
