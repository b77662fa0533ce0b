/*
 * Gson model of an arithmetic check: a three-part formula and its answer.
 */
package com.melvino.bamb.model;

import java.util.List;

/**
 * formula: [operand, "multiply"|"add"|"subtract"|"divide", operand]; result: the answer.
 */
public class CheckParentBean {
    private List<String> formula;
    /**
     * The answer is an int, e.g. ["6", "multiply", "7"] with 42, so a division answer can only be
     * whole.
     */
    private int result;

    public List<String> getFormula() {
        return formula;
    }

    public void setFormula(List<String> formula) {
        this.formula = formula;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
