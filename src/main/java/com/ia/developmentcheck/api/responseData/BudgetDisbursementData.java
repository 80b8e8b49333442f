/*
 * Holds a budget amount with its currency and disbursement date. All three are boxed, so each
 * stays null when its key is missing, and budget, having no annotation, keeps the key budget.
 */
package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

public class BudgetDisbursementData {
    private Double budget;
    @SerializedName("budget_currency") private String currency;
    /**
     * A numeric timestamp, not a formatted date string.
     */
    @SerializedName("disbursement_date") private Long date;

    public Double getBudget() {
        return budget;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getDate() {
        return date;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
