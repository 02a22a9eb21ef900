/*
 * Result codes sent in the result field: 0 failed, 1 ok, 2 cancel.
 */
package vn.pelnovia.mongkiem.tieudao;

class ResultType {
    public final static int FAILED = 0;
    public final static int OK = 1;
    public final static int CANCEL = 2;
}
