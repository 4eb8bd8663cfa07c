package com.ralnolix.trix;

/**
 * One row of the results table: the contract (or kingdom) name and the score of each column.
 */
public class Order {

    /**
     * The text shown in the row's first cell.
     */
    String order;
    /**
     * p1 to p4 are the score columns in table order; the partner table shows only p1 and p2.
     */
    int p1;
    int p2;
    int p3;
    int p4;

    public Order(String order, int p1, int p2, int p3, int p4) {
        this.order = order;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    public String getOrder() {
        return order;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public int getP3() {
        return p3;
    }

    public int getP4() {
        return p4;
    }
}
