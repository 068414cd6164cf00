package app.main;

import ai.solvovex.app.britetro.main.MainActivity;

import app.britetro.ui.dialog.WelcomeDialog;

/**
 * What the welcome dialog of a house handed over to this user needs to accept it: the screen, the
 * house and the delivery id (the mobile that the HouseChangeEvent carries).
 */
public class DeviceActionCallback implements WelcomeDialog.WelcomeDialogListener {

  public final MainActivity activity;
  public final String houseId;
  public final String deliverId;

  public DeviceActionCallback(MainActivity activity, String houseId, String deliverId) {
    this.activity = activity;
    this.houseId = houseId;
    this.deliverId = deliverId;
  }
}
