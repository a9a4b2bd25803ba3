/*
 * A LinearLayout that, when inflated from XML, reads an animation duration from its styled
 * attributes and loads a fade animation, and creates an animation listener that holds a reference
 * to the panel.
 */
package com.mivorio.dev453956.app420151;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
	
	private int duration = 300;
	private boolean isOpen = false;
	private Animation fadeAnimation = null;

	Animation.AnimationListener animationListener = new SlidingPanelAnimationListener(this);
	
	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray defaultsArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
		
		// 300 is used when the layout leaves the duration attribute out.
		duration = defaultsArray.getInt(R.styleable.SlidingPanel_duration, 300);
		
		// The TypedArray must be recycled once its value is read; nothing may be read from it
		// afterwards.
		defaultsArray.recycle();
		
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}
}
