/*
 * Finds which upgrade step onTransactionComplete.upgradeFrom starts with for a given version. It
 * runs the upgrade against an empty in-memory SQLite database and reads the resulting failure.
 * firstStep reports the step's simple class name, or "none" when upgradeFrom returns normally.
 */
package com.sylatix.upgrade;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which step upgradeFrom runs first for versions on both sides of each range boundary. The steps
 * stop on the blank string data of the first commit, so the first step is the step class in which
 * the run stops; "none" means no step ran.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFromTest {

    private static String firstStep(int version) {
        onTransactionComplete upgrader = new onTransactionComplete();
        // SQLiteDatabase.create(null) makes an empty in-memory database; the two trailing
        // arguments are left null.
        upgrader.configure(SQLiteDatabase.create(null), RuntimeEnvironment.getApplication(), null, null);
        try {
            upgrader.upgradeFrom(version);
            return "none";
        } catch (Throwable thrown) {
            // addFirst orders the chain deepest cause first, so the innermost failure is examined
            // before its wrappers.
            java.util.LinkedList<Throwable> chain = new java.util.LinkedList<>();
            for (Throwable cause = thrown; cause != null; cause = cause.getCause()) {
                chain.addFirst(cause);
            }
            for (Throwable cause : chain) {
                String message = String.valueOf(cause.getMessage());
                // A static initializer that failed earlier shows up as this message, and the text
                // after the last dot is the class name: "com.sylatix.upgrade.DatabaseUpgrade"
                // gives "DatabaseUpgrade".
                if (message.startsWith("Could not initialize class com.sylatix.upgrade.")) {
                    return message.substring(message.lastIndexOf('.') + 1);
                }
                // Frames run from the throwing method outward; the first upgrade-package frame
                // that is not the upgrader, the factory or a test class names the step.
                for (StackTraceElement frame : cause.getStackTrace()) {
                    String name = frame.getClassName();
                    if (name.startsWith("com.sylatix.upgrade.") && !name.endsWith(".onTransactionComplete")
                            && !name.endsWith(".DatabaseUpgradeFactory") && !name.endsWith("Test")) {
                        return name.substring(name.lastIndexOf('.') + 1);
                    }
                }
            }
            // No step could be named, so the original failure is reported.
            throw new AssertionError(thrown);
        }
    }

    @Test
    public void oldestVersionsStartWithTheirOwnStep() {
        assertEquals("processApdu", firstStep(2));
        assertEquals("processApdu", firstStep(65541));
        assertEquals("TransactionLogUpgradeStep", firstStep(3));
        assertEquals("TransactionLogUpgradeStep", firstStep(65542));
        // Version 1 starts with MChipEngine, not processApdu, although version 2 does.
        assertEquals("MChipEngine", firstStep(1));
    }

    @Test
    public void seriesBoundariesChooseTheNextSteps() {
        // Each pair straddles a boundary: 66303 and 66304 are 0x102FF and 0x10300, and 131071 and
        // 131072 are 0x1FFFF and 0x20000.
        assertEquals("MChipEngine", firstStep(66303));
        assertEquals("DatabaseUpgrade", firstStep(66304));
        assertEquals("DatabaseUpgrade", firstStep(131071));
        assertEquals("DatabaseUpgrader", firstStep(131072));
        assertEquals("DatabaseUpgrader", firstStep(131327));
        // From 131328 (0x20100) to 131583 (0x201FF) no step runs, and past 131840 (0x20300) none
        // runs again.
        assertEquals("none", firstStep(131328));
        assertEquals("none", firstStep(131583));
        assertEquals("RecordTableUpgrade", firstStep(131584));
        assertEquals("RecordTableUpgrade", firstStep(131840));
        assertEquals("none", firstStep(131841));
    }
}
