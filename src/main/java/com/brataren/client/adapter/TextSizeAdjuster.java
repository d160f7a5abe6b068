/*
 * Sets the product header's price text to 10 sp when the popup title lays out in exactly two
 * lines, and leaves it unchanged for any other line count.
 */
package com.brataren.client.adapter;

class TextSizeAdjuster implements Runnable {
    final ProductDetailAdapter2 adapter;

    TextSizeAdjuster(ProductDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if(this.adapter.detailView.contentView.titleText.getLineCount() == 2) {
            this.adapter.productHolder.priceView.setTextSize(10);
        }
    }
}
