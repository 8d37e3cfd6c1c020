/*
 * Purchasable product entry for a list, built from raw amounts, from store details or from JSON.
 * type selects how getDisplayName labels it, and chips and bonusChips drive the formatted title
 * and subtitle.
 */
package com.ixnevan.object;

import android.content.Context;

import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public final class IapProduct extends ListEntry {
    public String productId;
    public String price;
    public long coinAmount;
    public long chips;
    public long bonusChips;
    public String currency;
    public String title;
    public int type;
    public String money;
    public int level;

    public IapProduct(long coinAmount, long chips) {
        this.coinAmount = coinAmount;
        this.chips = chips;
    }

    /**
     * bonusChips is kept only when it differs from chips. For example, (100, 500, 500) leaves it 0
     * and the subtitle "", while (100, 500, 600) keeps 600.
     */
    public IapProduct(long coinAmount, long chips, long bonusChips) {
        this.coinAmount = coinAmount;
        this.chips = chips;
        if (bonusChips != this.chips) {
            this.bonusChips = bonusChips;
        }
    }

    public IapProduct(String productId, String title, String price, String currency) {
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.currency = currency;
    }

    /**
     * type is set to 2 before parsing, so even a failed parse shows money, possibly null, as the
     * display name.
     */
    public IapProduct(JSONObject jsonObject) {
        try {
            this.type = 2;
            this.productId = jsonObject.getString("productId");
            this.money = jsonObject.getString("money");
            this.chips = jsonObject.getLong("chips");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getTitle() {
        // Zero chips give an empty title instead of a formatted "0".
        if (this.chips == 0L) {
            return "";
        }
        return MoneyFormatter.format(this.chips);
    }

    @Override
    public final String getDisplayName(Context context) {
        String displayName;
        // type is 0 unless set, so products from the first three constructors show title. That
        // title is null for the two amount-only ones.
        switch (this.type) {
            case 0: {
                displayName = this.title;
                break;
            }
            case 1: {
                displayName = String.format(context.getString(R.string.dialog_top_up_name), MoneyFormatter.format(this.coinAmount));
                break;
            }
            case 2: {
                displayName = this.money;
                break;
            }
            default: {
                // For any other type, for example 3 with coinAmount 100 and chips 500, this gives
                // "100_500".
                displayName = this.coinAmount + "_" + this.chips;
            }
        }
        return displayName;
    }

    /**
     * Writes the inherited rank field, which getRank returns.
     */
    public final void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final int getRank() {
        return this.rank;
    }

    @Override
    public final String getSubtitle() {
        if (this.bonusChips == 0L) {
            return "";
        }
        return MoneyFormatter.format(this.bonusChips);
    }
}
