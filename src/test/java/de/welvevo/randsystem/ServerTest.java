package de.welvevo.randsystem;

import java.io.File;

import org.junit.Before;

import standin.StandInServer;

/**
 * Starts the plug-in on the stand-in server, with no Config.yml left from an earlier test.
 */
public abstract class ServerTest {

	/**
	 * The path is relative to the directory the tests run in.
	 */
	static final File CONFIG = new File("plugins/RandSystem/Config.yml");

	StandInServer server;

	@Before
	public void removeConfig() {
		// The file stays on disk between tests. Deleting it makes each start write the defaults,
		// and deleting a missing file does nothing.
		CONFIG.delete();
	}

	StandInServer start(boolean withPlotSquared) throws Exception {
		server = new StandInServer(withPlotSquared);
		server.start();
		return server;
	}
}
