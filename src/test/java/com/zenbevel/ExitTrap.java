package com.zenbevel;

import java.security.Permission;

/**
 * Test helper, kept outside the package that Robolectric instruments: while installed, System.exit
 * throws a SecurityException that names the status instead of ending the process.
 */
public final class ExitTrap extends SecurityManager {
	@Override
	public void checkExit(final int pStatus) {
		throw new SecurityException("exit " + pStatus);
	}

	@Override
	public void checkPermission(final Permission pPermission) {
	}
}
