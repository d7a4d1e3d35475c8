/*
 * Stand-in for the deposit (billing) service, which cannot be had here: no deposit is active.
 * Only a test's own call changes the answer.
 */
package com.pl.getaway.cloud;

public class DepositService {
    private static boolean sDepositPunishActive = false;

    public static boolean isDepositPunishActive() {
        return sDepositPunishActive;
    }

    public static void setDepositPunishActiveForTest(boolean active) {
        sDepositPunishActive = active;
    }
}
