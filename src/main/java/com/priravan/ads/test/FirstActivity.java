/*
 * Builds a screen with a hidden container, a text view and an image view, and hands those views to
 * the AzadveriseControl singleton to set up a text link. Both buttons open SecActivity.
 */
package com.priravan.ads.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priravan.adssdk.control.AzadveriseControl;

import pl.renlenia.teeterpro.R;

public class FirstActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Container passed to azInitTextLink along with the text and image views.
	 */
	private LinearLayout layout;
	
	private TextView mTextView;
	
	private ImageView mImageView;
	
	private Button btn_banner;
	
	private Button btn_pop;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.abc_action_bar_title_item);
		
		layout = findViewById(R.raw.gtm_analytics);
		mTextView = findViewById(R.id.text_view);
		mImageView = findViewById(R.id.img_view);
		btn_banner = findViewById(R.id.btn_banner);
		btn_pop = findViewById(R.id.btn_pop);
		btn_banner.setOnClickListener(this);
		btn_pop.setOnClickListener(this);
		// Starts GONE, so the container takes no layout space until something makes it visible.
		layout.setVisibility(View.GONE);
		
		AzadveriseControl.getInstance().azInitTextLink(this, layout, mTextView, mImageView);
		
	}

	@Override
	public void onClick(View v) {
		// Both button ids start the same SecActivity; any other id falls to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.btn_banner:
			startActivity(new Intent(FirstActivity.this, SecActivity.class));
			break;	
		case R.id.btn_pop:
			startActivity(new Intent(FirstActivity.this, SecActivity.class));
			break;	
		default:
			break;
		}	
	}
}
