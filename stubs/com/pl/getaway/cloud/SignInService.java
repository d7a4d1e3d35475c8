/*
 * Stand-in for the account (sign-in) service, which cannot be had here: nobody is signed in.
 * Only a test's own call changes the answer.
 */
package com.pl.getaway.cloud;

public class SignInService {
    private static boolean sSignedIn = false;

    public static boolean isSignedIn() {
        return sSignedIn;
    }

    public static void setSignedInForTest(boolean signedIn) {
        sSignedIn = signedIn;
    }
}
