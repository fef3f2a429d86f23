// Stand-in for the key source of MemberRefResolver's hidden tables, which this source does not hold.
// It derives no key: every value it gives is the constant 0.
package com.intellij.ide.D.D;

public class r_ {
    public static r_ a(long first, long second, Object context) {
        return new r_();
    }

    public long a(long value) {
        return 0L;
    }
}
