/*
 * Declares an empty public class with no members.
 */
package vn.pelnovia.mongkiem.tieudao;

public class DataBindingTriggerClass {
}
