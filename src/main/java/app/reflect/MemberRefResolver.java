package app.reflect;

public class MemberRefResolver {
    private static final Object[] encoded;

    private static final String[] classNames;

    // Decodes the string in the slot chosen by the packed key, caches it and returns the slot.
    private static int decodeAt(long id, long plan) {
        long keySel = id ^ ((plan << 48) | plan);
        // The unsigned shift keeps only the top 18 bits, so the slot is never negative.
        int slot = (int) (keySel >>> 46);
        // A slot that is already filled is returned without decoding again.
        if (classNames[slot] != null) return slot;
        Object rec = encoded[slot];
        // Entries that are not Strings are left as they are, and their classNames slot stays null.
        if (!(rec instanceof String)) return slot;
        int s = (int) ((keySel >>> 42) & 0x3F);
        int base;
        base = switch (s) {
            case 0 -> 32;
            case 1 -> 12;
            case 2 -> 59;
            case 3 -> 26;
            case 4 -> 50;
            case 5 -> 16;
            case 6 -> 23;
            case 7 -> 35;
            case 8 -> 45;
            case 9 -> 1;
            case 10 -> 52;
            case 11 -> 13;
            case 12 -> 48;
            case 13 -> 42;
            case 14 -> 37;
            case 15 -> 61;
            case 16 -> 63;
            case 17 -> 46;
            case 18 -> 44;
            case 19 -> 29;
            case 20 -> 58;
            case 21 -> 15;
            case 22 -> 22;
            case 23 -> 8;
            case 24 -> 18;
            case 25 -> 7;
            case 26 -> 31;
            case 27 -> 39;
            case 28 -> 27;
            case 29 -> 51;
            case 30 -> 21;
            case 31 -> 38;
            case 32 -> 34;
            case 33 -> 20;
            case 34 -> 62;
            case 35 -> 19;
            case 36 -> 3;
            case 37 -> 60;
            case 38 -> 0;
            case 39 -> 30;
            case 40 -> 54;
            case 41 -> 10;
            case 42 -> 57;
            case 43 -> 17;
            case 44 -> 9;
            case 45 -> 36;
            case 46 -> 25;
            case 47 -> 2;
            case 48 -> 5;
            case 49 -> 24;
            case 50 -> 56;
            case 51 -> 33;
            case 52 -> 53;
            case 53 -> 6;
            case 54 -> 14;
            case 55 -> 28;
            case 56 -> 11;
            case 57 -> 41;
            case 58 -> 43;
            case 59 -> 4;
            case 60 -> 40;
            case 61 -> 47;
            case 62 -> 49;
            default -> 55;
        };
        int[] metaKey = new int[6];
        for (int i = 0; i < metaKey.length; i++) {
            // Reads six 7-bit fields from bits 35 down to 0, highest field first.
            int shift = 7 * (5 - i);
            long part = (keySel >>> shift) & 0x7F;
            // Subtracts base modulo 128. For example, part 10 with base 32 gives -22, which wraps
            // to 106.
            int v = (int) (part - base);
            if (v < 0) v += 128;
            metaKey[i] = v;
        }
        String s2 = (String) rec;
        char[] out = s2.toCharArray();
        for (int i = 0; i < out.length; i++) {
            int k = metaKey[i % metaKey.length];
            // A zero key value stops decoding, so any later chars keep their encoded values.
            if (k == 0) break;
            out[i] = (char) (out[i] ^ k);
        }
        classNames[slot] = new String(out);
        return slot;
    }

}
