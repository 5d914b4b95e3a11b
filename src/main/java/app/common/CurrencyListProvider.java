/*
 * Builds the fixed list of currencies the converter offers. Each entry pairs a three-letter code
 * with the string resource of its name and one shared icon resource. The list is built from
 * scratch on every call to getCurrencies, so no state is kept between calls, and changes a caller
 * makes to one list never reach another.
 */
package app.common;

import app.resources.DrawableIds;
import app.resources.ResourceIds;

import com.fenratro.apps.timezones.model.CurrencyUnitModel;

import java.util.ArrayList;

/**
 * The currencies the converter offers, each with the string of its name and a placeholder icon.
 */
public class CurrencyListProvider {

    /** A new list on each call, so a caller may remove entries from it. */
    public ArrayList<CurrencyUnitModel> getCurrencies() {
        // The list starts empty and the adds below fill it in order. A caller that picks an entry
        // by position therefore gets insertion order: USD at index 0, EUR at 1, and PLN, the last
        // add, at index 33 of the 34 entries.
        ArrayList<CurrencyUnitModel> currencies = new ArrayList<>();
        // Every entry uses the same DrawableIds.currency_tab_icon, so icons cannot tell currencies
        // apart; only the code and the name string differ. Adding a currency takes one more line
        // here with its code and the matching ResourceIds string. No code appears twice in this
        // list, but nothing here checks for a repeat.
        currencies.add(new CurrencyUnitModel("USD", ResourceIds.currency_usd, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("EUR", ResourceIds.currency_eur, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("GBP", ResourceIds.currency_gbp, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("JPY", ResourceIds.currency_jpy, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("CHF", ResourceIds.currency_chf, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("CAD", ResourceIds.currency_cad, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("AUD", ResourceIds.currency_aud, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("NZD", ResourceIds.currency_nzd, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("CNY", ResourceIds.currency_cny, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("HKD", ResourceIds.currency_hkd, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("SGD", ResourceIds.currency_sgd, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("INR", ResourceIds.currency_inr, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("PKR", ResourceIds.currency_pkr, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("BDT", ResourceIds.currency_bdt, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("IDR", ResourceIds.currency_idr, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("MYR", ResourceIds.currency_myr, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("THB", ResourceIds.currency_thb, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("PHP", ResourceIds.currency_php, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("KRW", ResourceIds.currency_krw, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("AED", ResourceIds.currency_aed, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("SAR", ResourceIds.currency_sar, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("QAR", ResourceIds.currency_qar, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("KWD", ResourceIds.currency_kwd, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("EGP", ResourceIds.currency_egp, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("TRY", ResourceIds.currency_try, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("RUB", ResourceIds.currency_rub, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("ZAR", ResourceIds.currency_zar, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("NGN", ResourceIds.currency_ngn, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("BRL", ResourceIds.currency_brl, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("MXN", ResourceIds.currency_mxn, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("SEK", ResourceIds.currency_sek, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("NOK", ResourceIds.currency_nok, DrawableIds.currency_tab_icon));
        currencies.add(new CurrencyUnitModel("DKK", ResourceIds.currency_dkk, DrawableIds.currency_tab_icon));
        // Moving or removing a line here shifts the index of every later entry.
        currencies.add(new CurrencyUnitModel("PLN", ResourceIds.currency_pln, DrawableIds.currency_tab_icon));
        // The list is returned without a copy or wrapper, so the caller owns it outright, and
        // sorting or filtering it leaves later calls untouched.
        return currencies;
    }
}
