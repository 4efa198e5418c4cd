/*
 * Routes Permissions4M callbacks for ParentingFragment by request code. Only code 101, the camera
 * request made in ParentingFragment.initPermission, is dispatched, to cameraGranted, cameraDenied
 * or cameraCustomRationale. Every other code does nothing.
 */
package com.velbelix.gjyunyingw.module.home;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class ParentingFragment$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<ParentingFragment>{

	@Override
	public void intent(ParentingFragment instance, int requestCode, Intent data) {
		
	}
	
	@Override
	public void granted(ParentingFragment instance, int requestCode) {
		if(requestCode == 101){
			instance.cameraGranted();
		}
	}
	
	@Override
	public void denied(ParentingFragment instance, int requestCode) {
		if(requestCode == 101){
			instance.cameraDenied();
		}
	}
	
	@Override
	public boolean customRationale(ParentingFragment instance, int requestCode) {
		switch(requestCode){
			case 101:{
				instance.cameraCustomRationale();
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void rationale(ParentingFragment instance, int requestCode) {
		
	}
	
	@Override
	public void startSyncRequestPermissionsMethod(ParentingFragment instance) {
		Permissions4M.requestPermission(instance,"null",0);
	}
}
