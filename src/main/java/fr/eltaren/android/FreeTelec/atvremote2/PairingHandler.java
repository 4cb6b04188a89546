/*
 * Declares an empty PairingHandler class with no fields or methods.
 */
package fr.eltaren.android.FreeTelec.atvremote2;

public class PairingHandler {
}
