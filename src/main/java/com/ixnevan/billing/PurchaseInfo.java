package com.ixnevan.billing;

/**
 * A purchase asked of the store: the product, its type ("inapp") and the developer payload.
 */
public final class PurchaseInfo {
	public final String productId;
	public final String itemType;
	public final String developerPayload;

	/**
	 * developerPayload may be null or empty, and then no payload is sent to the store.
	 */
	PurchaseInfo(String productId, String itemType, String developerPayload) {
		this.productId = productId;
		this.itemType = itemType;
		this.developerPayload = developerPayload;
	}
}
