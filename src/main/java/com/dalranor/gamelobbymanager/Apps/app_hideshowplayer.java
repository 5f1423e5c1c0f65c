/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalranor.gamelobbymanager.Apps;

public class app_hideshowplayer {
}
