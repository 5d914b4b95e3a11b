/*
 * Draws a set of distinct random integers between two user-entered bounds and shows them as a
 * comma-separated list. The submit button calls onClick, which reads the two text fields and puts
 * the bounds in order. It takes the count from the checked radio button's label and caps that
 * count at the size of the range before sampling. Any parse or lookup failure ends in an
 * invalid-value toast.
 */
package com.fenratro.apps.timezones.core.tools;

import helpers.ActivityHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.resources.ResourceIds;
import app.resources.ViewIds;

import app.ui.binding.RadioFormBinding;

import base.BaseActivity;

public class RandomNumberGeneratorActivity extends BaseActivity implements View.OnClickListener {

    // View binding for the layout
    private RadioFormBinding binding;

    // Hook views
    private void setupViews() {
        binding.submitButton.setOnClickListener(this);
        binding.statusView.setText("");
    }

    @Override
    public void onClick(View view) {
        try{
            if(view.getId() == ViewIds.saveButtonId){
                // The note field holds the lower bound and the name field the upper bound; bounds
                // entered the wrong way round are reordered below.
                String minText = binding.noteField.getText().toString();
                String maxText = binding.nameField.getText().toString();
                // Both bounds must be present; text that is not a number throws, and the catch
                // below shows the invalid-value toast.
                if(minText.isEmpty() || maxText.isEmpty()){
                    Toast.makeText(RandomNumberGeneratorActivity.this, getString(ResourceIds.emptyInputMessage), Toast.LENGTH_SHORT ).show();
                    return;
                }
                int min = Integer.parseInt(minText);
                int max = Integer.parseInt(maxText);
                if(min > max){
                    int temp = min;
                    min = max;
                    max = temp;
                }

                // The label of the checked radio button is parsed as the number of values to draw.
                int quantity = Integer.parseInt(((RadioButton) findViewById(binding.radioGroup.getCheckedRadioButtonId())).getText().toString());
                // Computed as a long, so even the widest bounds give a positive range.
                long range = (long) max - min + 1;
                // Capping stops the loop below from hunting for more distinct values than exist.
                // For example, bounds 5 and 3 become 3..5, a range of 3, so a count of 5 is cut to
                // 3.
                quantity = quantity > range ? (int) range : quantity;

                List<Integer> generatedNumbers = new ArrayList<>();
                Random rand = new Random();

                while (true) {
                    // nextDouble lies in [0, 1), so the offset runs from 0 to range minus 1 and
                    // the value stays within min..max; the long arithmetic keeps the sum from
                    // overflowing before the final cast.
                    int randomNum = (int) (min + (long) (rand.nextDouble() * range));
                    // Duplicates are drawn again, so the loop ends only once quantity distinct
                    // values have been collected.
                    if (!generatedNumbers.contains(randomNum)) {
                        generatedNumbers.add(randomNum);
                        if (generatedNumbers.size() == quantity) {
                            break;
                        }
                    }
                }
                // Removing the brackets from the list text leaves, for example, 4, 3, 5.
                String resultNumbers = generatedNumbers.toString().replace("[", "").replace("]", "");
                binding.statusView.setText(resultNumbers);
            }
        } catch (Exception ex){
            ex.printStackTrace();
            Toast.makeText(RandomNumberGeneratorActivity.this, getString(ResourceIds.invalidValue), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RadioFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        try {
            setupViews();
            ActivityHelper.setup(this);
            ActivityHelper.setTitle(this, getString(ResourceIds.randomNumberGeneratorTitle));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
