package com.pelteno.insider;

/** Work to run once any in-app on the current activity has been dealt with. */
interface InAppAction {
    void execute();
}
