/*
 * Reduces a width and height typed into two inputs to their smallest whole-number ratio and shows
 * it in titleText. Each input has its own watcher that stores the raw text and then recomputes, so
 * ratioWidth and ratioHeight always follow the latest text. Two buttons then use that stored ratio
 * to fill one dimension from the other, and they refuse with a toast while no ratio is set.
 */
package com.fenratro.apps.timezones.core.calculations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.SignInFormBinding;
import helpers.ActivityHelper;
import base.BaseActivity;

public class AspectRatioCalculatorActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Raw text of the width input (secondInput) and the height input (firstInput), kept so that
	 * either watcher can recompute using both values.
	 */
	private String widthText = "", heightText = "";
	/**
	 * Reduced ratio terms; 0 in either one means no valid ratio, which the fill buttons check.
	 */
	private double ratioWidth = 0, ratioHeight = 0;
        
        private SignInFormBinding binding;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    binding = SignInFormBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
	    try {
	    	setupListeners();
            ActivityHelper.setup(this);
            String title = getString(ResourceIds.aspectRatioTitle);
            ActivityHelper.setTitle(this, title);
	    } catch (Exception e) {
	        e.printStackTrace();
	    } 
	}

	@Override
	protected void onPause() {
            super.onPause();
	}

	@Override
	protected void onResume() {
            super.onResume();
	}
	
	private void computeRatio(){
		// Decimals or values beyond int range do not parse and count as no ratio.
		int width, height;
		try {
			width = widthText.isEmpty() ? 0 : Integer.parseInt(widthText);
			height = heightText.isEmpty() ? 0 : Integer.parseInt(heightText);
		} catch (NumberFormatException e) { width = height = 0; }
		if(width == 0 || height == 0){
			binding.titleText.setText(getString(ResourceIds.aspectRatioLabel)+":    -- : --");
			ratioWidth = ratioHeight = 0;
			return;
		}
		// Example: 1920 and 1080 have gcd 120, giving 16 and 9. The gcd divides both exactly, so
		// the quotients are already whole and rounding up to scale 0 keeps them unchanged.
		double gcf = gcd(width,height);
		ratioWidth = width / gcf;
		ratioHeight = height / gcf;
		ratioWidth = BigDecimal.valueOf(ratioWidth).setScale(0,RoundingMode.UP).doubleValue();
		ratioHeight = BigDecimal.valueOf(ratioHeight).setScale(0,RoundingMode.UP).doubleValue();
		binding.titleText.setText(getString(ResourceIds.aspectRatioLabel)+
		    ":    "+String.format("%.0f", ratioWidth)+" : "+String.format("%.0f", ratioHeight));
	}
	
	/**
	 * Euclid's algorithm on the larger and smaller value; computeRatio only calls it with both
	 * values nonzero, so the modulo never divides by zero. Trace for 1920 and 1080: remainders
	 * 840, 240, 120, then 0, so it returns 120.
	 */
	private int gcd(int a, int b) {
	    int m = a>b ? a:b, n = a<b ? a:b, gcd = n;
	    while(true) {
	      int r = m % gcd;
	      if (r == 0) {
	        break;
	      }
	      m = gcd;
	      gcd = r;
	    }
	    return gcd;
	}
	
	private void setupListeners(){
		TextWatcher widthWatcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Android calls onTextChanged before afterTextChanged, so the stored text is
				// already current when computeRatio runs.
				widthText = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				computeRatio();
			}
		};
		TextWatcher heightWatcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				heightText = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				computeRatio();
			}
		};
		// secondInput feeds the width and firstInput feeds the height.
		binding.secondInput.addTextChangedListener(widthWatcher);
		binding.firstInput.addTextChangedListener(heightWatcher);
		// Shows the placeholder before any input is typed, matching what computeRatio shows when a
		// value is missing.
		binding.titleText.setText(getString(ResourceIds.aspectRatioLabel)+":    -- : --");
		binding.primaryButton.setOnClickListener(this);
		binding.secondaryButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
            // A value such as "." makes Double.parseDouble throw, and the catch only prints the
            // exception, so nothing is filled.
            try{
                int id = v.getId();
                if(id == ViewIds.fillThirdInputButton){
                    String s = binding.fourthInput.getText().toString();
                    if(s.isEmpty()){
                        Toast.makeText(this, getString(ResourceIds.emptyInputMessage), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double width = Double.parseDouble(s);
                    // Written as !(width > 0) so NaN is rejected as well as zero and negatives.
                    if(!(width > 0)){
                        Toast.makeText(this, getString(ResourceIds.invalidInputMessage), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(ratioWidth <= 0){
                        Toast.makeText(this, getString(ResourceIds.missingRatioMessage), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The int cast truncates toward zero and drops any fraction. Example: width
                    // 1280 at 16:9 gives 1280 * 0.5625 = 720.
                    s = "" + (int)(width * (ratioHeight / ratioWidth));
                    binding.thirdInput.setText(s);
                }else if(id == ViewIds.fillFourthInputButton){
                    String s = binding.thirdInput.getText().toString();
                    if(s.isEmpty()){
                        Toast.makeText(this, getString(ResourceIds.emptyInputMessage), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double height = Double.parseDouble(s);
                    if(!(height > 0)){
                        Toast.makeText(this, getString(ResourceIds.invalidInputMessage), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(ratioHeight <= 0){
                        Toast.makeText(this, getString(ResourceIds.missingRatioMessage), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Computes the width from the height, the inverse of the branch above, and
                    // truncates the same way.
                    s = "" + (int)(height * (ratioWidth / ratioHeight));
                    binding.fourthInput.setText(s);
                }
            }catch (Exception e) {e.printStackTrace();}
	}

}
