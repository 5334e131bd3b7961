// Stand-in for the host (Create StockTickerInteractionHandler): the mixin's target, plain.
package com.simibubi.create.content.logistics.stockTicker;

public class StockTickerInteractionHandler {
}
