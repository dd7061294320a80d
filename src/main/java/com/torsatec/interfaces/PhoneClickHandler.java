/*
 * Callback invoked with the phone number whose icon was tapped.
 */
package com.torsatec.interfaces;

public interface PhoneClickHandler {

	public void onPhoneIconClicked(String phoneNumber);
}
