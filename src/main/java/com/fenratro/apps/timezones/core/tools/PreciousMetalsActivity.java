/*
 * Loads spot prices for precious metals from a web page, scrapes the table rows off the main
 * thread and lists each metal priced per ounce, gram and tola. The first create call and each
 * click on the image button start a PriceLoaderTask. Its onPreExecute shows the progress view,
 * doInBackground refills the shared metalModels list, and onPostExecute, back on the main thread,
 * either binds that list to the recycler view or shows the error layout when it is empty. Each
 * show helper leaves one of the progress, first and second layouts visible and hides the other
 * two.
 */
package com.fenratro.apps.timezones.core.tools;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import helpers.ActivityHelper;
import network.ApiClient;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import app.home.PreciousMetalAdapter;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.ImageButtonListBinding;

import com.fenratro.apps.timezones.model.PreciousMetalModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

import base.BaseActivity;

public class PreciousMetalsActivity extends BaseActivity implements View.OnClickListener {
    private ImageButtonListBinding binding;
    /**
     * Written by the background task and read in onPostExecute; each load replaces it with a new
     * empty list, so an earlier result is dropped.
     */
    private ArrayList<PreciousMetalModel> metalModels;

    private void showLoadingViews() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.firstLayout.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.GONE);
    }

    private void showContentViews() {
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
        binding.firstLayout.setVisibility(View.GONE);
    }

    private void showErrorViews() {
        binding.secondLayout.setVisibility(View.GONE);
        binding.progress.setVisibility(View.GONE);
        binding.firstLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each call starts a new task; the task switches to the loading state itself before any
     * network work begins.
     */
    private void fetchPrices() {
        new PriceLoaderTask().execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.imageButton) {
            fetchPrices();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageButtonListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // If wiring or toolbar setup throws, the error layout is shown, though a load already
        // started can still replace it when it finishes.
        try {
            binding.imageButton.setOnClickListener(this);
            // Start loading prices immediately
            fetchPrices();

            ActivityHelper.setup(this);
            ActivityHelper.setTitle(this, getString(ResourceIds.preciousMetalsTitle));
        } catch (Exception e) {
            e.printStackTrace();
            showErrorViews();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class PriceLoaderTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingViews();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A fresh list for each run; if anything below throws, the rows added before the
                // failure stay in the list and are still shown.
                metalModels = new ArrayList<>();
                // Each step takes the first match; a missing container, table or body makes
                // first() return null, so the next select throws and the list stays empty, which
                // leads to the error layout.
                Elements rows = Jsoup.connect(ApiClient.url("https://www.kitco.com/market/"))
                        .timeout(10000) // 10 second timeout
                        .get()
                        .select("div.table_container.spot_price")
                        .first()
                        .select("table")
                        .first()
                        .select("tbody")
                        .first()
                        .select("tr");

                // Starts at 1 to skip the first body row; cell 0 gives the name from the second
                // child of its first node, cell 3 the bid and cell 4 the ask.
                for (int i = 1; i < rows.size(); i++) {
                    // Get the metal model data
                    PreciousMetalModel metal = new PreciousMetalModel(
                            rows.get(i).select("td").get(0).childNodes().get(0).childNodes().get(1).toString(),
                            rows.get(i).select("td").get(3).childNodes().get(0).toString(),
                            rows.get(i).select("td").get(4).childNodes().get(0).toString());

                    // Add ounce price
                    metalModels.add(new PreciousMetalModel(
                            metal.getTitle() + "\n(Ounce)",
                            metal.getBidValue() + " USD",
                            metal.getAskValue() + " USD"));

                    // Convert to grams (1 ounce = 31.1034807 grams)
                    DecimalFormat df = new DecimalFormat("0.000");
                    // A bid of 2000 gives 2000 / 31.1034807 = 64.30149, formatted with three
                    // decimals as 64.301 USD; the tola entry below multiplies by 3/8, so 2000
                    // becomes 750.000. A price text that parseDouble cannot read throws and ends
                    // the whole loop, keeping the ounce row just added.
                    metalModels.add(new PreciousMetalModel(
                            metal.getTitle() + "\n(Gram)",
                            df.format(Double.parseDouble(metal.getBidValue()) / 31.1034807) + " USD",
                            df.format(Double.parseDouble(metal.getAskValue()) / 31.1034807) + " USD"));

                    // Convert to Tola (1 Tola = 11.6638038 grams = 3/8 ounce)
                    metalModels.add(new PreciousMetalModel(
                            metal.getTitle() + "\n(Tola)",
                            df.format(Double.parseDouble(metal.getBidValue()) * 3 / 8) + " USD",
                            df.format(Double.parseDouble(metal.getAskValue()) * 3 / 8) + " USD"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Error handling will be done in onPostExecute
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The list is empty if the scrape failed before the first row or the table had no data
            // rows; the error layout is shown and no adapter is set.
            if (metalModels.size() < 1) {
                showErrorViews();
                return;
            }

            // A new adapter is built over the shared list on every successful run.
            PreciousMetalAdapter adapter = new PreciousMetalAdapter(metalModels);
            binding.recyclerView.setAdapter(adapter);

            showContentViews();
        }
    }
}
