package com.dtk.lib_base.entity;

/**
 * A banner's jump target. Type 1 is a goods id, other types carry a link.
 */
public class JumpBean {
    private int    jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
