/*
 * Android activity that inherits all behavior from Capacitor's BridgeActivity, overriding nothing.
 */
package ir.drarotro.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
