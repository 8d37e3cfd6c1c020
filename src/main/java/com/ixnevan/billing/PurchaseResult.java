package com.ixnevan.billing;

/**
 * The store's answer codes to a billing request.
 */
public enum PurchaseResult {
	/**
	 * ordinal() is the store's answer code (RESULT_OK is 0), so entries must not be reordered or
	 * inserted.
	 */
	RESULT_OK,
	RESULT_USER_CANCELED,
	RESULT_SERVICE_UNAVAILABLE,
	RESULT_BILLING_UNAVAILABLE,
	RESULT_ITEM_UNAVAILABLE,
	RESULT_DEVELOPER_ERROR,
	RESULT_ERROR;

	/**
	 * The result of a store answer code; unknown codes are errors.
	 */
	public static PurchaseResult valueOf(int index) {
		PurchaseResult[] values = PurchaseResult.values();
		// Example: -1 or 7 give RESULT_ERROR.
		if (index < 0 || index >= values.length) {
			return RESULT_ERROR;
		}
		return values[index];
	}
}
