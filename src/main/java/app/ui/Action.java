/*
 * Declares work that can be run and an int state it reports.
 */
package app.ui;

public interface Action {

    void run();

    int getState();
}
