/*
 * Turns packed 64-bit references into reflective Class, Field and Method objects, using two
 * parallel static arrays as a cache that fills lazily. resolveField and resolveMethod call
 * decodeAt first, which maps a reference to a slot and XORs that slot's coded text into readable
 * text in classNames. They then split that text on char 8, turn the owner and type parts into
 * classes through resolveClass, and search the owner's class chain and interfaces for an exact
 * match. Each successful lookup overwrites the slot in encoded with its result, so later calls
 * skip parsing and searching. A slot initTables never wrote holds null, which every resolver hands
 * back as null. The pack overloads are separate helpers that put their arguments, boxed where
 * primitive, into a new Object array in parameter order.
 */
package app.reflect;

import com.intellij.ide.D.D.r_;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Two static tables are read by index. initTables fills them from a caller-supplied long key, and
 * a slot in classNames only has meaning alongside the slot with the same index in encoded.
 * Resolves classes, fields and methods from encoded reference descriptors and caches the results.
 */
public class MemberRefResolver {
    /**
     * Entries have mixed types. Slots 3, 6, 7, 8 and 13 hold the Class objects Long.TYPE,
     * Integer.TYPE, Short.TYPE, Boolean.TYPE and Void.TYPE. Every other slot written here holds
     * whatever decodeString returns, so a reader must test the type before casting. The highest
     * index written is 544, so the array needs at least 545 elements or initialization stops with
     * ArrayIndexOutOfBoundsException partway through.
     * Holds either the pending descriptor or the resolved Class, Field or Method.
     */
    private static final Object[] encoded;
    /**
     * Within initTables only indices 3, 6, 7, 8 and 13 are written, each right after the same
     * index in encoded gets a primitive Class. Every other index keeps whatever the array already
     * holds. The array needs at least 14 elements, or the write at index 13 throws.
     * Descriptors of the references; parts are separated by the character 8.
     */
    private static final String[] classNames;

    /**
     * Evaluated once during class initialization, before the static block below, because static
     * field initializers and static blocks run in the order they appear. An exception from the r_
     * call chain here fails class initialization with ExceptionInInitializerError, and later uses
     * of the class then throw NoClassDefFoundError.
     */
    private static final long decodeKey = r_.a(-8512694808393941318L, 2785352487876010687L, null).a(163012567327681L);

    /**
     * Input table for decodeString, indexed by a 16-bit value. Any entry decodeString reads must
     * be a non-empty string, because it calls toCharArray on it and then reads the first char.
     */
    private static final String[] encodedStrings;

    /**
     * Holds decodeString results at the same 16-bit index as their source in encodedStrings. Once
     * an entry is non-null, encodedStrings is no longer read for that index.
     */
    private static final String[] decodedStrings;

    // Allocates the tables; initTables is not called, since the hidden string table is not in this source.
    static {
        // decodeAt takes its slot from the top 18 bits of a reference, which can reach 262143. Any
        // reference whose slot is 545 or higher throws ArrayIndexOutOfBoundsException on the first
        // array read.
        encoded = new Object[545];
        // Same length as encoded because both arrays are always read with one shared slot index. A
        // shorter classNames would make decodeAt fail on slots that encoded still has.
        classNames = new String[545];
        // 65536 entries match the 16-bit mask in decodeString, so every index it can compute is in
        // range.
        encodedStrings = new String[65536];
        // Starts all null. The first decodeString call for each index therefore does the decoding,
        // and later calls return the stored string.
        decodedStrings = new String[65536];
    }

    // Decodes the string in the slot chosen by the packed key, caches it and returns the slot.
    private static int decodeAt(long id, long plan) {
        // The second argument is placed twice, its low 16 bits shifted to bits 48 to 63 and the
        // whole value in the low bits. With plan 0 the key is id itself. With plan 1 the mask
        // flips bit 48, which is bit 2 of the slot, and bit 0, the lowest bit of the last key
        // group, so a reference that alone selects slot 18 selects slot 22.
        long keySel = id ^ ((plan << 48) | plan);
        // The unsigned shift keeps the top 18 bits, so slot is never negative and the int cast
        // loses nothing. For 1322147070848159 with plan 0, dividing by 2 to the 46th gives 18, so
        // that reference selects slot 18.
        int slot = (int) (keySel >>> 46);
        // A non-null name means the slot was decoded earlier, or initTables preset it next to a
        // primitive Class. Returning here avoids decoding the same slot twice.
        if (classNames[slot] != null) return slot;
        Object rec = encoded[slot];
        // A resolved Class, Field or Method, or a null slot, has nothing to decode, so the slot
        // comes back unchanged and the caller deals with that entry.
        if (!(rec instanceof String)) return slot;
        // The selector is bits 42 to 47. Bits 46 and 47 are also the two lowest slot bits, so the
        // selector is not independent of the slot. For 1322147070848159, shifting right by 42
        // gives 300, and 300 masked to 6 bits is 44.
        int s = (int) ((keySel >>> 42) & 0x3F);
        int base;
        // Maps the 6-bit selector to a base offset from 0 to 63, which is subtracted from every
        // key group below. Selector 44 gives base 9.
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
            // With base 0 the subtraction has no effect and each key equals its raw 7-bit group.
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
            // Only selector 63 reaches the default, because 0 to 62 all have explicit cases and
            // the mask limits the selector to 63.
            default -> 55;
        };
        // Six groups of 7 bits cover bits 0 to 41, the part of the reference below the selector.
        // Group i is read at shift 7 times (5 minus i), so metaKey[0] comes from bits 35 to 41 and
        // metaKey[5] from bits 0 to 6.
        int[] metaKey = new int[6];
        for (int i = 0; i < metaKey.length; i++) {
            int shift = 7 * (5 - i);
            long part = (keySel >>> shift) & 0x7F;
            // The subtraction is taken modulo 128. A group of 10 with base 32 gives minus 22, and
            // adding 128 yields 106, so every key stays between 0 and 127 and changes only the low
            // 7 bits of a char.
            int v = (int) (part - base);
            if (v < 0) v += 128;
            metaKey[i] = v;
        }
        // The cast cannot fail, because the instanceof check above returns early for anything that
        // is not a String.
        String s2 = (String) rec;
        char[] out = s2.toCharArray();
        // Keys repeat every six characters, so character 7 uses metaKey[1] and character 12 uses
        // metaKey[0].
        for (int i = 0; i < out.length; i++) {
            int k = metaKey[i % metaKey.length];
            // A zero key ends decoding. If metaKey[2] is 0, characters 0 and 1 are XORed and
            // everything from index 2 on stays as stored, even where later keys are non-zero.
            if (k == 0) break;
            out[i] = (char) (out[i] ^ k);
        }
        // Stored in classNames and not in encoded, so encoded keeps its String. The resolvers
        // therefore still treat the slot as unresolved and read the readable text from classNames.
        classNames[slot] = new String(out);
        // Callers use the returned slot to read both arrays, the resolution state from encoded and
        // the readable text from classNames.
        return slot;
    }

    // Fills the lookup tables from encoded constants; slots that hold a primitive type also get a decoded entry in classNames.
    private static void initTables(long key) {
        // The long from r_ XORed with key is cut to its low 32 bits by the cast. That int is the
        // salt for every decodeString call below, so the key changes both which encodedStrings
        // index a slot reads and the starting keys used to decode it.
        int r = (int) (r_.a(2803384478588314287L, -231833224062818254L, null).a(228955299314339L) ^ key);
        // Each call passes its own id and seed. decodeString XORs id with the salt to get the
        // table index and seed with the salt to get the starting keys, so two ids that differ in
        // their low 16 bits reach different encodedStrings entries for the same salt.
        encoded[0] = decodeString(1172814360 + 11311, 1172814360 - 8838, r);
        encoded[1] = decodeString(1172814360 + 11310, 1172814360 - 253, r);
        encoded[2] = decodeString(1172814360 + 11309, 1172814360 + 15031, r);
        // This slot and the four other primitive slots get the Class object itself rather than
        // text. resolveClass then returns it by cast without calling Class.forName, which does not
        // load primitive types by name.
        encoded[3] = Long.TYPE;
        // The name goes straight into classNames, so decodeAt returns early for this slot and
        // never applies its XOR. A descriptor whose type ref selects this slot resolves to the
        // primitive Class.
        classNames[3] = decodeString(1172814360 + 11308, -1172814360 - 1942, r);
        encoded[4] = decodeString(1172814360 + 11307, 1172814360 - 10747, r);
        encoded[5] = decodeString(1172814360 + 11306, 1172814360 - 5986, r);
        encoded[6] = Integer.TYPE;
        classNames[6] = decodeString(1172814360 + 11305, -1172814360 - -1467, r);
        encoded[7] = Short.TYPE;
        classNames[7] = decodeString(1172814360 + 11304, 1172814360 - 8159, r);
        encoded[8] = Boolean.TYPE;
        classNames[8] = decodeString(1172814360 + 11319, 1172814360 - 8393, r);
        encoded[9] = decodeString(1172814360 + 11318, -1172814360 - -1452, r);
        encoded[10] = decodeString(1172814360 + 11317, 1172814360 - 10423, r);
        encoded[11] = decodeString(1172814360 + 11316, 1172814360 - 3255, r);
        encoded[12] = decodeString(1172814360 + 11315, 1172814360 + 14301, r);
        // Holding Void.TYPE lets a method descriptor name a void return type, because
        // resolveMethod compares return types with == against getReturnType.
        encoded[13] = Void.TYPE;
        classNames[13] = decodeString(1172814360 + 11314, 1172814360 + 4145, r);
        encoded[14] = decodeString(1172814360 + 11313, 1172814360 + 3081, r);
        encoded[15] = decodeString(1172814360 + 11312, -1172814360 - 591, r);
        encoded[16] = decodeString(1172814360 + 11327, 1172814360 - 8679, r);
        encoded[17] = decodeString(1172814360 + 11326, -1172814360 - 5245, r);
        encoded[18] = decodeString(1172814360 + 11325, -1172814360 - 4587, r);
        encoded[19] = decodeString(1172814360 + 11324, 1172814360 + 232, r);
        encoded[20] = decodeString(1172814360 + 11323, -1172814360 - -4476, r);
        encoded[21] = decodeString(1172814360 + 11322, 1172814360 - 2009, r);
        encoded[22] = decodeString(1172814360 + 11321, 1172814360 + 325, r);
        encoded[23] = decodeString(1172814360 + 11320, -1172814360 - 1216, r);
        encoded[24] = decodeString(1172814360 + 11335, -1172814360 - 13812, r);
        encoded[25] = decodeString(1172814360 + 11334, -1172814360 - 13468, r);
        encoded[26] = decodeString(1172814360 + 11333, 1172814360 - 12823, r);
        encoded[27] = decodeString(1172814360 + 11332, -1172814360 - 7093, r);
        encoded[28] = decodeString(1172814360 + 11331, -1172814360 - 14326, r);
        encoded[29] = decodeString(1172814360 + 11330, 1172814360 - 13232, r);
        encoded[30] = decodeString(1172814360 + 11329, 1172814360 + 2134, r);
        encoded[31] = decodeString(1172814360 + 11328, 1172814360 - 7550, r);
        encoded[32] = decodeString(1172814360 + 11343, 1172814360 + 15380, r);
        encoded[33] = decodeString(1172814360 + 11342, 1172814360 + 1997, r);
        encoded[34] = decodeString(1172814360 + 11341, 1172814360 - 712, r);
        encoded[35] = decodeString(1172814360 + 11340, 1172814360 + 1575, r);
        encoded[36] = decodeString(1172814360 + 11339, 1172814360 + 2064, r);
        encoded[37] = decodeString(1172814360 + 11338, 1172814360 - 14234, r);
        encoded[38] = decodeString(1172814360 + 11337, 1172814360 - 2083, r);
        encoded[39] = decodeString(1172814360 + 11336, 1172814360 - 4187, r);
        encoded[40] = decodeString(1172814360 + 11351, -1172814360 - -4784, r);
        encoded[41] = decodeString(1172814360 + 11350, 1172814360 + 15729, r);
        encoded[42] = decodeString(1172814360 + 11349, -1172814360 - -6703, r);
        encoded[43] = decodeString(1172814360 + 11348, 1172814360 - 385, r);
        encoded[44] = decodeString(1172814360 + 11347, 1172814360 + 1266, r);
        encoded[45] = decodeString(1172814360 + 11346, -1172814360 - 13744, r);
        encoded[46] = decodeString(1172814360 + 11345, 1172814360 - 10153, r);
        encoded[47] = decodeString(1172814360 + 11344, 1172814360 + 12916, r);
        encoded[48] = decodeString(1172814360 + 11359, 1172814360 - 2234, r);
        encoded[49] = decodeString(1172814360 + 11358, -1172814360 - -5961, r);
        encoded[50] = decodeString(1172814360 + 11357, 1172814360 + 6525, r);
        encoded[51] = decodeString(1172814360 + 11356, 1172814360 - 9059, r);
        encoded[52] = decodeString(1172814360 + 11355, 1172814360 + 17732, r);
        encoded[53] = decodeString(1172814360 + 11354, -1172814360 - 15174, r);
        encoded[54] = decodeString(1172814360 + 11353, -1172814360 - 16906, r);
        encoded[55] = decodeString(1172814360 + 11352, 1172814360 + 6680, r);
        encoded[56] = decodeString(1172814360 + 11367, -1172814360 - -13941, r);
        encoded[57] = decodeString(1172814360 + 11366, 1172814360 - 3588, r);
        encoded[58] = decodeString(1172814360 + 11365, -1172814360 - 12261, r);
        encoded[59] = decodeString(1172814360 + 11364, -1172814360 - 3226, r);
        encoded[60] = decodeString(1172814360 + 11363, -1172814360 - -8364, r);
        encoded[61] = decodeString(1172814360 + 11362, -1172814360 - -13604, r);
        encoded[62] = decodeString(1172814360 + 11361, 1172814360 - 10231, r);
        encoded[63] = decodeString(1172814360 + 11360, -1172814360 - -7013, r);
        // The id offsets restart from a lower range here, in runs of eight that count down.
        // Correctness depends only on no two ids in this method sharing their low 16 bits;
        // otherwise two slots would read the same encodedStrings entry and get the same cached
        // string.
        encoded[64] = decodeString(1172814360 + 11247, 1172814360 - 2224, r);
        encoded[65] = decodeString(1172814360 + 11246, 1172814360 - 12537, r);
        encoded[66] = decodeString(1172814360 + 11245, 1172814360 - 8206, r);
        encoded[67] = decodeString(1172814360 + 11244, -1172814360 - -658, r);
        encoded[68] = decodeString(1172814360 + 11243, 1172814360 - 7943, r);
        encoded[69] = decodeString(1172814360 + 11242, 1172814360 - 7265, r);
        encoded[70] = decodeString(1172814360 + 11241, -1172814360 - 8976, r);
        encoded[71] = decodeString(1172814360 + 11240, 1172814360 + 1342, r);
        encoded[72] = decodeString(1172814360 + 11255, 1172814360 + 5666, r);
        encoded[73] = decodeString(1172814360 + 11254, 1172814360 - 12856, r);
        encoded[74] = decodeString(1172814360 + 11253, -1172814360 - -1153, r);
        encoded[75] = decodeString(1172814360 + 11252, 1172814360 + 17056, r);
        encoded[76] = decodeString(1172814360 + 11251, -1172814360 - 10894, r);
        encoded[77] = decodeString(1172814360 + 11250, -1172814360 - -11803, r);
        encoded[78] = decodeString(1172814360 + 11249, -1172814360 - -6719, r);
        encoded[79] = decodeString(1172814360 + 11248, 1172814360 - 14487, r);
        encoded[80] = decodeString(1172814360 + 11263, -1172814360 - 14496, r);
        encoded[81] = decodeString(1172814360 + 11262, -1172814360 - -3972, r);
        encoded[82] = decodeString(1172814360 + 11261, 1172814360 + 2316, r);
        encoded[83] = decodeString(1172814360 + 11260, 1172814360 - 9369, r);
        encoded[84] = decodeString(1172814360 + 11259, 1172814360 + 7463, r);
        encoded[85] = decodeString(1172814360 + 11258, 1172814360 + 8116, r);
        encoded[86] = decodeString(1172814360 + 11257, 1172814360 - 13715, r);
        encoded[87] = decodeString(1172814360 + 11256, 1172814360 - 3397, r);
        encoded[88] = decodeString(1172814360 + 11271, -1172814360 - 1293, r);
        encoded[89] = decodeString(1172814360 + 11270, -1172814360 - -12513, r);
        encoded[90] = decodeString(1172814360 + 11269, 1172814360 - 8407, r);
        encoded[91] = decodeString(1172814360 + 11268, -1172814360 - 1160, r);
        encoded[92] = decodeString(1172814360 + 11267, -1172814360 - 374, r);
        encoded[93] = decodeString(1172814360 + 11266, -1172814360 - -11764, r);
        encoded[94] = decodeString(1172814360 + 11265, -1172814360 - 13620, r);
        encoded[95] = decodeString(1172814360 + 11264, -1172814360 - 3510, r);
        encoded[96] = decodeString(1172814360 + 11279, 1172814360 + 16477, r);
        encoded[97] = decodeString(1172814360 + 11278, -1172814360 - -13221, r);
        encoded[98] = decodeString(1172814360 + 11277, 1172814360 + 16493, r);
        encoded[99] = decodeString(1172814360 + 11276, 1172814360 + 969, r);
        encoded[100] = decodeString(1172814360 + 11275, 1172814360 + 13123, r);
        encoded[101] = decodeString(1172814360 + 11274, 1172814360 - 4560, r);
        encoded[102] = decodeString(1172814360 + 11273, 1172814360 + 3040, r);
        encoded[103] = decodeString(1172814360 + 11272, 1172814360 + 17155, r);
        encoded[104] = decodeString(1172814360 + 11287, 1172814360 - 4935, r);
        encoded[105] = decodeString(1172814360 + 11286, -1172814360 - 15952, r);
        encoded[106] = decodeString(1172814360 + 11285, -1172814360 - -11734, r);
        encoded[107] = decodeString(1172814360 + 11284, 1172814360 - 4178, r);
        encoded[108] = decodeString(1172814360 + 11283, -1172814360 - 5570, r);
        encoded[109] = decodeString(1172814360 + 11282, 1172814360 - 7064, r);
        encoded[110] = decodeString(1172814360 + 11281, -1172814360 - -5626, r);
        encoded[111] = decodeString(1172814360 + 11280, 1172814360 + 12380, r);
        encoded[112] = decodeString(1172814360 + 11295, 1172814360 - 404, r);
        encoded[113] = decodeString(1172814360 + 11294, -1172814360 - -11001, r);
        encoded[114] = decodeString(1172814360 + 11293, -1172814360 - -1185, r);
        encoded[115] = decodeString(1172814360 + 11292, 1172814360 + 17202, r);
        encoded[116] = decodeString(1172814360 + 11291, -1172814360 - -4042, r);
        encoded[117] = decodeString(1172814360 + 11290, 1172814360 + 3973, r);
        encoded[118] = decodeString(1172814360 + 11289, -1172814360 - 7721, r);
        encoded[119] = decodeString(1172814360 + 11288, -1172814360 - -12095, r);
        encoded[120] = decodeString(1172814360 + 11303, 1172814360 + 13569, r);
        encoded[121] = decodeString(1172814360 + 11302, -1172814360 - -4485, r);
        encoded[122] = decodeString(1172814360 + 11301, 1172814360 + 11491, r);
        encoded[123] = decodeString(1172814360 + 11300, -1172814360 - -10869, r);
        encoded[124] = decodeString(1172814360 + 11299, -1172814360 - 10695, r);
        encoded[125] = decodeString(1172814360 + 11298, -1172814360 - 16419, r);
        encoded[126] = decodeString(1172814360 + 11297, 1172814360 + 1578, r);
        encoded[127] = decodeString(1172814360 + 11296, 1172814360 + 4603, r);
        encoded[128] = decodeString(1172814360 + 11439, 1172814360 - 12491, r);
        encoded[129] = decodeString(1172814360 + 11438, 1172814360 - 9613, r);
        encoded[130] = decodeString(1172814360 + 11437, -1172814360 - -11341, r);
        encoded[131] = decodeString(1172814360 + 11436, 1172814360 + 11712, r);
        encoded[132] = decodeString(1172814360 + 11435, -1172814360 - 2327, r);
        encoded[133] = decodeString(1172814360 + 11434, 1172814360 - 12198, r);
        encoded[134] = decodeString(1172814360 + 11433, 1172814360 + 13958, r);
        encoded[135] = decodeString(1172814360 + 11432, 1172814360 + 11872, r);
        encoded[136] = decodeString(1172814360 + 11447, 1172814360 + 10359, r);
        encoded[137] = decodeString(1172814360 + 11446, -1172814360 - -10762, r);
        encoded[138] = decodeString(1172814360 + 11445, 1172814360 - 9952, r);
        encoded[139] = decodeString(1172814360 + 11444, -1172814360 - 13346, r);
        encoded[140] = decodeString(1172814360 + 11443, -1172814360 - -12191, r);
        encoded[141] = decodeString(1172814360 + 11442, 1172814360 - 14850, r);
        encoded[142] = decodeString(1172814360 + 11441, -1172814360 - -5901, r);
        encoded[143] = decodeString(1172814360 + 11440, 1172814360 + 15137, r);
        encoded[144] = decodeString(1172814360 + 11455, -1172814360 - 11422, r);
        encoded[145] = decodeString(1172814360 + 11454, 1172814360 + 5900, r);
        encoded[146] = decodeString(1172814360 + 11453, 1172814360 + 8386, r);
        encoded[147] = decodeString(1172814360 + 11452, 1172814360 - 12494, r);
        encoded[148] = decodeString(1172814360 + 11451, -1172814360 - -4544, r);
        encoded[149] = decodeString(1172814360 + 11450, -1172814360 - 11887, r);
        encoded[150] = decodeString(1172814360 + 11449, 1172814360 - 212, r);
        encoded[151] = decodeString(1172814360 + 11448, -1172814360 - -9558, r);
        encoded[152] = decodeString(1172814360 + 11463, 1172814360 - 13370, r);
        encoded[153] = decodeString(1172814360 + 11462, -1172814360 - -8051, r);
        encoded[154] = decodeString(1172814360 + 11461, 1172814360 + 686, r);
        encoded[155] = decodeString(1172814360 + 11460, 1172814360 + 2551, r);
        encoded[156] = decodeString(1172814360 + 11459, 1172814360 - 12234, r);
        encoded[157] = decodeString(1172814360 + 11458, -1172814360 - 4126, r);
        encoded[158] = decodeString(1172814360 + 11457, -1172814360 - 14697, r);
        encoded[159] = decodeString(1172814360 + 11456, -1172814360 - 2707, r);
        encoded[160] = decodeString(1172814360 + 11471, 1172814360 + 4751, r);
        encoded[161] = decodeString(1172814360 + 11470, -1172814360 - 9416, r);
        encoded[162] = decodeString(1172814360 + 11469, 1172814360 + 815, r);
        encoded[163] = decodeString(1172814360 + 11468, -1172814360 - -9768, r);
        encoded[164] = decodeString(1172814360 + 11467, 1172814360 + 9275, r);
        encoded[165] = decodeString(1172814360 + 11466, -1172814360 - 242, r);
        encoded[166] = decodeString(1172814360 + 11465, 1172814360 - 5328, r);
        encoded[167] = decodeString(1172814360 + 11464, 1172814360 - 9980, r);
        encoded[168] = decodeString(1172814360 + 11479, -1172814360 - 3625, r);
        encoded[169] = decodeString(1172814360 + 11478, 1172814360 + 3778, r);
        encoded[170] = decodeString(1172814360 + 11477, 1172814360 - 827, r);
        encoded[171] = decodeString(1172814360 + 11476, 1172814360 - 2931, r);
        encoded[172] = decodeString(1172814360 + 11475, 1172814360 - 2487, r);
        encoded[173] = decodeString(1172814360 + 11474, 1172814360 - 2935, r);
        encoded[174] = decodeString(1172814360 + 11473, -1172814360 - -6024, r);
        encoded[175] = decodeString(1172814360 + 11472, 1172814360 + 17121, r);
        encoded[176] = decodeString(1172814360 + 11487, 1172814360 - 4239, r);
        encoded[177] = decodeString(1172814360 + 11486, -1172814360 - 10352, r);
        encoded[178] = decodeString(1172814360 + 11485, -1172814360 - -11179, r);
        encoded[179] = decodeString(1172814360 + 11484, -1172814360 - -4326, r);
        encoded[180] = decodeString(1172814360 + 11483, -1172814360 - -6024, r);
        encoded[181] = decodeString(1172814360 + 11482, 1172814360 + 15574, r);
        encoded[182] = decodeString(1172814360 + 11481, 1172814360 - 2682, r);
        encoded[183] = decodeString(1172814360 + 11480, -1172814360 - -2820, r);
        encoded[184] = decodeString(1172814360 + 11495, -1172814360 - 12984, r);
        encoded[185] = decodeString(1172814360 + 11494, -1172814360 - 9393, r);
        encoded[186] = decodeString(1172814360 + 11493, -1172814360 - 3353, r);
        encoded[187] = decodeString(1172814360 + 11492, -1172814360 - 16673, r);
        encoded[188] = decodeString(1172814360 + 11491, -1172814360 - 11471, r);
        encoded[189] = decodeString(1172814360 + 11490, -1172814360 - -6173, r);
        encoded[190] = decodeString(1172814360 + 11489, -1172814360 - -4436, r);
        encoded[191] = decodeString(1172814360 + 11488, -1172814360 - 11349, r);
        encoded[192] = decodeString(1172814360 + 11375, 1172814360 + 16547, r);
        encoded[193] = decodeString(1172814360 + 11374, 1172814360 + 17271, r);
        encoded[194] = decodeString(1172814360 + 11373, -1172814360 - -3259, r);
        encoded[195] = decodeString(1172814360 + 11372, -1172814360 - 9343, r);
        encoded[196] = decodeString(1172814360 + 11371, -1172814360 - 774, r);
        encoded[197] = decodeString(1172814360 + 11370, -1172814360 - 6838, r);
        encoded[198] = decodeString(1172814360 + 11369, 1172814360 - 716, r);
        encoded[199] = decodeString(1172814360 + 11368, -1172814360 - 10841, r);
        encoded[200] = decodeString(1172814360 + 11383, 1172814360 - 6061, r);
        encoded[201] = decodeString(1172814360 + 11382, 1172814360 - 13677, r);
        encoded[202] = decodeString(1172814360 + 11381, -1172814360 - -6378, r);
        encoded[203] = decodeString(1172814360 + 11380, 1172814360 + 11795, r);
        encoded[204] = decodeString(1172814360 + 11379, -1172814360 - 15766, r);
        encoded[205] = decodeString(1172814360 + 11378, 1172814360 + 8140, r);
        encoded[206] = decodeString(1172814360 + 11377, -1172814360 - 2102, r);
        encoded[207] = decodeString(1172814360 + 11376, 1172814360 + 13559, r);
        encoded[208] = decodeString(1172814360 + 11391, -1172814360 - -1431, r);
        encoded[209] = decodeString(1172814360 + 11390, -1172814360 - 9854, r);
        encoded[210] = decodeString(1172814360 + 11389, 1172814360 + 15223, r);
        encoded[211] = decodeString(1172814360 + 11388, 1172814360 + 16363, r);
        encoded[212] = decodeString(1172814360 + 11387, -1172814360 - -12503, r);
        encoded[213] = decodeString(1172814360 + 11386, -1172814360 - -1114, r);
        encoded[214] = decodeString(1172814360 + 11385, 1172814360 + 3729, r);
        encoded[215] = decodeString(1172814360 + 11384, 1172814360 + 7755, r);
        encoded[216] = decodeString(1172814360 + 11399, -1172814360 - -12106, r);
        encoded[217] = decodeString(1172814360 + 11398, 1172814360 + 8865, r);
        encoded[218] = decodeString(1172814360 + 11397, 1172814360 + 3297, r);
        encoded[219] = decodeString(1172814360 + 11396, 1172814360 - 12207, r);
        encoded[220] = decodeString(1172814360 + 11395, -1172814360 - 15702, r);
        encoded[221] = decodeString(1172814360 + 11394, -1172814360 - -11965, r);
        encoded[222] = decodeString(1172814360 + 11393, 1172814360 - 10828, r);
        encoded[223] = decodeString(1172814360 + 11392, 1172814360 + 15916, r);
        encoded[224] = decodeString(1172814360 + 11407, -1172814360 - -4550, r);
        encoded[225] = decodeString(1172814360 + 11406, 1172814360 - 14381, r);
        encoded[226] = decodeString(1172814360 + 11405, -1172814360 - 2041, r);
        encoded[227] = decodeString(1172814360 + 11404, -1172814360 - -887, r);
        encoded[228] = decodeString(1172814360 + 11403, 1172814360 - 7162, r);
        encoded[229] = decodeString(1172814360 + 11402, 1172814360 - 12789, r);
        encoded[230] = decodeString(1172814360 + 11401, 1172814360 + 17799, r);
        encoded[231] = decodeString(1172814360 + 11400, -1172814360 - 3138, r);
        encoded[232] = decodeString(1172814360 + 11415, 1172814360 + 17515, r);
        encoded[233] = decodeString(1172814360 + 11414, 1172814360 + 16451, r);
        encoded[234] = decodeString(1172814360 + 11413, -1172814360 - 16343, r);
        encoded[235] = decodeString(1172814360 + 11412, 1172814360 - 6176, r);
        encoded[236] = decodeString(1172814360 + 11411, -1172814360 - -1801, r);
        encoded[237] = decodeString(1172814360 + 11410, -1172814360 - -4498, r);
        encoded[238] = decodeString(1172814360 + 11409, -1172814360 - 4383, r);
        encoded[239] = decodeString(1172814360 + 11408, 1172814360 + 1606, r);
        encoded[240] = decodeString(1172814360 + 11423, 1172814360 - 4299, r);
        encoded[241] = decodeString(1172814360 + 11422, -1172814360 - 3701, r);
        encoded[242] = decodeString(1172814360 + 11421, 1172814360 + 8430, r);
        encoded[243] = decodeString(1172814360 + 11420, -1172814360 - 17310, r);
        encoded[244] = decodeString(1172814360 + 11419, 1172814360 + 1781, r);
        encoded[245] = decodeString(1172814360 + 11418, 1172814360 - 481, r);
        encoded[246] = decodeString(1172814360 + 11417, 1172814360 - 9624, r);
        encoded[247] = decodeString(1172814360 + 11416, 1172814360 - 10576, r);
        encoded[248] = decodeString(1172814360 + 11431, -1172814360 - 3249, r);
        encoded[249] = decodeString(1172814360 + 11430, 1172814360 - 3751, r);
        encoded[250] = decodeString(1172814360 + 11429, -1172814360 - -9899, r);
        encoded[251] = decodeString(1172814360 + 11428, 1172814360 - 1848, r);
        encoded[252] = decodeString(1172814360 + 11427, 1172814360 + 15915, r);
        encoded[253] = decodeString(1172814360 + 11426, -1172814360 - 10945, r);
        encoded[254] = decodeString(1172814360 + 11425, -1172814360 - -10192, r);
        encoded[255] = decodeString(1172814360 + 11424, 1172814360 - 11886, r);
        encoded[256] = decodeString(1172814360 + 11567, -1172814360 - 9829, r);
        encoded[257] = decodeString(1172814360 + 11566, 1172814360 - 14302, r);
        encoded[258] = decodeString(1172814360 + 11565, -1172814360 - 6062, r);
        encoded[259] = decodeString(1172814360 + 11564, 1172814360 - 3071, r);
        encoded[260] = decodeString(1172814360 + 11563, 1172814360 + 15741, r);
        encoded[261] = decodeString(1172814360 + 11562, -1172814360 - -3729, r);
        encoded[262] = decodeString(1172814360 + 11561, 1172814360 - 7208, r);
        encoded[263] = decodeString(1172814360 + 11560, 1172814360 + 12007, r);
        encoded[264] = decodeString(1172814360 + 11575, 1172814360 + 1916, r);
        encoded[265] = decodeString(1172814360 + 11574, -1172814360 - -9350, r);
        encoded[266] = decodeString(1172814360 + 11573, 1172814360 + 1512, r);
        encoded[267] = decodeString(1172814360 + 11572, -1172814360 - -8107, r);
        encoded[268] = decodeString(1172814360 + 11571, 1172814360 - 3708, r);
        encoded[269] = decodeString(1172814360 + 11570, -1172814360 - -11024, r);
        encoded[270] = decodeString(1172814360 + 11569, 1172814360 - 529, r);
        encoded[271] = decodeString(1172814360 + 11568, 1172814360 + 3673, r);
        encoded[272] = decodeString(1172814360 + 11583, 1172814360 + 6474, r);
        encoded[273] = decodeString(1172814360 + 11582, 1172814360 - 4089, r);
        encoded[274] = decodeString(1172814360 + 11581, -1172814360 - -11414, r);
        encoded[275] = decodeString(1172814360 + 11580, -1172814360 - 1655, r);
        encoded[276] = decodeString(1172814360 + 11579, 1172814360 - 10620, r);
        encoded[277] = decodeString(1172814360 + 11578, -1172814360 - 16596, r);
        encoded[278] = decodeString(1172814360 + 11577, 1172814360 - 7444, r);
        encoded[279] = decodeString(1172814360 + 11576, -1172814360 - 4961, r);
        encoded[280] = decodeString(1172814360 + 11591, 1172814360 - 6794, r);
        encoded[281] = decodeString(1172814360 + 11590, -1172814360 - -4777, r);
        encoded[282] = decodeString(1172814360 + 11589, -1172814360 - 11481, r);
        encoded[283] = decodeString(1172814360 + 11588, -1172814360 - -11007, r);
        encoded[284] = decodeString(1172814360 + 11587, 1172814360 - 10809, r);
        encoded[285] = decodeString(1172814360 + 11586, -1172814360 - 7503, r);
        encoded[286] = decodeString(1172814360 + 11585, -1172814360 - 2375, r);
        encoded[287] = decodeString(1172814360 + 11584, 1172814360 + 12351, r);
        encoded[288] = decodeString(1172814360 + 11599, 1172814360 + 9270, r);
        encoded[289] = decodeString(1172814360 + 11598, -1172814360 - -10189, r);
        encoded[290] = decodeString(1172814360 + 11597, -1172814360 - -4192, r);
        encoded[291] = decodeString(1172814360 + 11596, -1172814360 - -3652, r);
        encoded[292] = decodeString(1172814360 + 11595, -1172814360 - -13174, r);
        encoded[293] = decodeString(1172814360 + 11594, -1172814360 - -14068, r);
        encoded[294] = decodeString(1172814360 + 11593, 1172814360 - 999, r);
        encoded[295] = decodeString(1172814360 + 11592, -1172814360 - 11312, r);
        encoded[296] = decodeString(1172814360 + 11607, -1172814360 - 6163, r);
        encoded[297] = decodeString(1172814360 + 11606, -1172814360 - -5790, r);
        encoded[298] = decodeString(1172814360 + 11605, -1172814360 - 11705, r);
        encoded[299] = decodeString(1172814360 + 11604, 1172814360 + 5628, r);
        encoded[300] = decodeString(1172814360 + 11603, 1172814360 + 17211, r);
        encoded[301] = decodeString(1172814360 + 11602, 1172814360 + 2435, r);
        encoded[302] = decodeString(1172814360 + 11601, -1172814360 - -91, r);
        encoded[303] = decodeString(1172814360 + 11600, 1172814360 - 6341, r);
        encoded[304] = decodeString(1172814360 + 11615, -1172814360 - 13175, r);
        encoded[305] = decodeString(1172814360 + 11614, 1172814360 + 14490, r);
        encoded[306] = decodeString(1172814360 + 11613, 1172814360 - 7354, r);
        encoded[307] = decodeString(1172814360 + 11612, -1172814360 - -8743, r);
        encoded[308] = decodeString(1172814360 + 11611, -1172814360 - 16152, r);
        encoded[309] = decodeString(1172814360 + 11610, 1172814360 + 14231, r);
        encoded[310] = decodeString(1172814360 + 11609, -1172814360 - -2541, r);
        encoded[311] = decodeString(1172814360 + 11608, 1172814360 + 1831, r);
        encoded[312] = decodeString(1172814360 + 11623, -1172814360 - -5939, r);
        encoded[313] = decodeString(1172814360 + 11622, 1172814360 + 12021, r);
        encoded[314] = decodeString(1172814360 + 11621, 1172814360 + 14473, r);
        encoded[315] = decodeString(1172814360 + 11620, -1172814360 - -5492, r);
        encoded[316] = decodeString(1172814360 + 11619, -1172814360 - 4053, r);
        encoded[317] = decodeString(1172814360 + 11618, -1172814360 - 8719, r);
        encoded[318] = decodeString(1172814360 + 11617, -1172814360 - -2416, r);
        encoded[319] = decodeString(1172814360 + 11616, 1172814360 - 1191, r);
        encoded[320] = decodeString(1172814360 + 11503, -1172814360 - -1837, r);
        encoded[321] = decodeString(1172814360 + 11502, -1172814360 - -6033, r);
        encoded[322] = decodeString(1172814360 + 11501, 1172814360 + 4865, r);
        encoded[323] = decodeString(1172814360 + 11500, 1172814360 - 8394, r);
        encoded[324] = decodeString(1172814360 + 11499, 1172814360 + 5567, r);
        encoded[325] = decodeString(1172814360 + 11498, 1172814360 - 4219, r);
        encoded[326] = decodeString(1172814360 + 11497, -1172814360 - -703, r);
        encoded[327] = decodeString(1172814360 + 11496, 1172814360 - 11565, r);
        encoded[328] = decodeString(1172814360 + 11511, -1172814360 - 13437, r);
        encoded[329] = decodeString(1172814360 + 11510, -1172814360 - 2684, r);
        encoded[330] = decodeString(1172814360 + 11509, 1172814360 + 6901, r);
        encoded[331] = decodeString(1172814360 + 11508, -1172814360 - -9511, r);
        encoded[332] = decodeString(1172814360 + 11507, -1172814360 - -9074, r);
        encoded[333] = decodeString(1172814360 + 11506, -1172814360 - -10849, r);
        encoded[334] = decodeString(1172814360 + 11505, -1172814360 - -1065, r);
        encoded[335] = decodeString(1172814360 + 11504, -1172814360 - -6556, r);
        encoded[336] = decodeString(1172814360 + 11519, -1172814360 - 11208, r);
        encoded[337] = decodeString(1172814360 + 11518, 1172814360 - 2972, r);
        encoded[338] = decodeString(1172814360 + 11517, 1172814360 - 13307, r);
        encoded[339] = decodeString(1172814360 + 11516, -1172814360 - -12896, r);
        encoded[340] = decodeString(1172814360 + 11515, -1172814360 - 1482, r);
        encoded[341] = decodeString(1172814360 + 11514, -1172814360 - -12803, r);
        encoded[342] = decodeString(1172814360 + 11513, 1172814360 + 8034, r);
        encoded[343] = decodeString(1172814360 + 11512, -1172814360 - -4582, r);
        encoded[344] = decodeString(1172814360 + 11527, 1172814360 - 4267, r);
        encoded[345] = decodeString(1172814360 + 11526, -1172814360 - 5405, r);
        encoded[346] = decodeString(1172814360 + 11525, -1172814360 - 3772, r);
        encoded[347] = decodeString(1172814360 + 11524, -1172814360 - 14728, r);
        encoded[348] = decodeString(1172814360 + 11523, -1172814360 - -482, r);
        encoded[349] = decodeString(1172814360 + 11522, -1172814360 - -4059, r);
        encoded[350] = decodeString(1172814360 + 11521, -1172814360 - -14086, r);
        encoded[351] = decodeString(1172814360 + 11520, 1172814360 - 9435, r);
        encoded[352] = decodeString(1172814360 + 11535, -1172814360 - 12848, r);
        encoded[353] = decodeString(1172814360 + 11534, -1172814360 - -8655, r);
        encoded[354] = decodeString(1172814360 + 11533, 1172814360 + 788, r);
        encoded[355] = decodeString(1172814360 + 11532, -1172814360 - 1302, r);
        encoded[356] = decodeString(1172814360 + 11531, 1172814360 + 16239, r);
        encoded[357] = decodeString(1172814360 + 11530, -1172814360 - 5853, r);
        encoded[358] = decodeString(1172814360 + 11529, -1172814360 - 17658, r);
        encoded[359] = decodeString(1172814360 + 11528, -1172814360 - 386, r);
        encoded[360] = decodeString(1172814360 + 11543, 1172814360 + 3872, r);
        encoded[361] = decodeString(1172814360 + 11542, -1172814360 - -5245, r);
        encoded[362] = decodeString(1172814360 + 11541, 1172814360 - 3552, r);
        encoded[363] = decodeString(1172814360 + 11540, -1172814360 - -10529, r);
        encoded[364] = decodeString(1172814360 + 11539, 1172814360 - 12818, r);
        encoded[365] = decodeString(1172814360 + 11538, 1172814360 - 2750, r);
        encoded[366] = decodeString(1172814360 + 11537, 1172814360 - 7509, r);
        encoded[367] = decodeString(1172814360 + 11536, 1172814360 - 3258, r);
        encoded[368] = decodeString(1172814360 + 11551, 1172814360 + 3741, r);
        encoded[369] = decodeString(1172814360 + 11550, -1172814360 - -10355, r);
        encoded[370] = decodeString(1172814360 + 11549, 1172814360 - 2625, r);
        encoded[371] = decodeString(1172814360 + 11548, -1172814360 - -1324, r);
        encoded[372] = decodeString(1172814360 + 11547, 1172814360 - 11692, r);
        encoded[373] = decodeString(1172814360 + 11546, -1172814360 - -8196, r);
        encoded[374] = decodeString(1172814360 + 11545, 1172814360 + 17199, r);
        encoded[375] = decodeString(1172814360 + 11544, -1172814360 - 12074, r);
        encoded[376] = decodeString(1172814360 + 11559, -1172814360 - 11193, r);
        encoded[377] = decodeString(1172814360 + 11558, -1172814360 - -7524, r);
        encoded[378] = decodeString(1172814360 + 11557, 1172814360 - 2615, r);
        encoded[379] = decodeString(1172814360 + 11556, -1172814360 - -10222, r);
        encoded[380] = decodeString(1172814360 + 11555, 1172814360 + 1483, r);
        encoded[381] = decodeString(1172814360 + 11554, 1172814360 + 7606, r);
        encoded[382] = decodeString(1172814360 + 11553, -1172814360 - 5791, r);
        encoded[383] = decodeString(1172814360 + 11552, -1172814360 - 1746, r);
        encoded[384] = decodeString(1172814360 + 11695, 1172814360 - 7518, r);
        encoded[385] = decodeString(1172814360 + 11694, 1172814360 - 5460, r);
        encoded[386] = decodeString(1172814360 + 11693, -1172814360 - 8377, r);
        encoded[387] = decodeString(1172814360 + 11692, -1172814360 - 8018, r);
        encoded[388] = decodeString(1172814360 + 11691, -1172814360 - -3145, r);
        encoded[389] = decodeString(1172814360 + 11690, -1172814360 - -12062, r);
        encoded[390] = decodeString(1172814360 + 11689, -1172814360 - 4897, r);
        encoded[391] = decodeString(1172814360 + 11688, -1172814360 - -11205, r);
        encoded[392] = decodeString(1172814360 + 11703, 1172814360 - 9412, r);
        encoded[393] = decodeString(1172814360 + 11702, -1172814360 - 12782, r);
        encoded[394] = decodeString(1172814360 + 11701, -1172814360 - 5612, r);
        encoded[395] = decodeString(1172814360 + 11700, -1172814360 - -6749, r);
        encoded[396] = decodeString(1172814360 + 11699, -1172814360 - -6787, r);
        encoded[397] = decodeString(1172814360 + 11698, -1172814360 - -6655, r);
        encoded[398] = decodeString(1172814360 + 11697, 1172814360 - 4904, r);
        encoded[399] = decodeString(1172814360 + 11696, 1172814360 + 8934, r);
        encoded[400] = decodeString(1172814360 + 11711, 1172814360 + 11015, r);
        encoded[401] = decodeString(1172814360 + 11710, -1172814360 - 11134, r);
        encoded[402] = decodeString(1172814360 + 11709, 1172814360 + 6907, r);
        encoded[403] = decodeString(1172814360 + 11708, 1172814360 + 954, r);
        encoded[404] = decodeString(1172814360 + 11707, -1172814360 - 384, r);
        encoded[405] = decodeString(1172814360 + 11706, 1172814360 + 4036, r);
        encoded[406] = decodeString(1172814360 + 11705, -1172814360 - 1671, r);
        encoded[407] = decodeString(1172814360 + 11704, 1172814360 - 9891, r);
        encoded[408] = decodeString(1172814360 + 11719, 1172814360 + 7431, r);
        encoded[409] = decodeString(1172814360 + 11718, 1172814360 + 11891, r);
        encoded[410] = decodeString(1172814360 + 11717, -1172814360 - 15000, r);
        encoded[411] = decodeString(1172814360 + 11716, -1172814360 - -11603, r);
        encoded[412] = decodeString(1172814360 + 11715, -1172814360 - -10463, r);
        encoded[413] = decodeString(1172814360 + 11714, 1172814360 - 1919, r);
        encoded[414] = decodeString(1172814360 + 11713, 1172814360 - 7395, r);
        encoded[415] = decodeString(1172814360 + 11712, 1172814360 + 1534, r);
        encoded[416] = decodeString(1172814360 + 11727, -1172814360 - -3516, r);
        encoded[417] = decodeString(1172814360 + 11726, 1172814360 - 9597, r);
        encoded[418] = decodeString(1172814360 + 11725, 1172814360 - 14839, r);
        encoded[419] = decodeString(1172814360 + 11724, -1172814360 - -6663, r);
        encoded[420] = decodeString(1172814360 + 11723, 1172814360 + 15319, r);
        encoded[421] = decodeString(1172814360 + 11722, -1172814360 - 2078, r);
        encoded[422] = decodeString(1172814360 + 11721, -1172814360 - -8469, r);
        encoded[423] = decodeString(1172814360 + 11720, 1172814360 + 16920, r);
        encoded[424] = decodeString(1172814360 + 11735, 1172814360 + 7598, r);
        encoded[425] = decodeString(1172814360 + 11734, -1172814360 - 8953, r);
        encoded[426] = decodeString(1172814360 + 11733, 1172814360 + 15727, r);
        encoded[427] = decodeString(1172814360 + 11732, -1172814360 - -8740, r);
        encoded[428] = decodeString(1172814360 + 11731, -1172814360 - 11728, r);
        encoded[429] = decodeString(1172814360 + 11730, -1172814360 - 6675, r);
        encoded[430] = decodeString(1172814360 + 11729, 1172814360 - 13169, r);
        encoded[431] = decodeString(1172814360 + 11728, 1172814360 + 12353, r);
        encoded[432] = decodeString(1172814360 + 11743, 1172814360 - 4240, r);
        encoded[433] = decodeString(1172814360 + 11742, -1172814360 - 15554, r);
        encoded[434] = decodeString(1172814360 + 11741, 1172814360 - 3829, r);
        encoded[435] = decodeString(1172814360 + 11740, 1172814360 - 11, r);
        encoded[436] = decodeString(1172814360 + 11739, 1172814360 + 10591, r);
        encoded[437] = decodeString(1172814360 + 11738, -1172814360 - 17424, r);
        encoded[438] = decodeString(1172814360 + 11737, -1172814360 - -13938, r);
        encoded[439] = decodeString(1172814360 + 11736, 1172814360 + 1755, r);
        encoded[440] = decodeString(1172814360 + 11751, -1172814360 - 3868, r);
        encoded[441] = decodeString(1172814360 + 11750, -1172814360 - 13760, r);
        encoded[442] = decodeString(1172814360 + 11749, -1172814360 - -5235, r);
        encoded[443] = decodeString(1172814360 + 11748, 1172814360 + 1037, r);
        encoded[444] = decodeString(1172814360 + 11747, 1172814360 - 12138, r);
        encoded[445] = decodeString(1172814360 + 11746, -1172814360 - 6032, r);
        encoded[446] = decodeString(1172814360 + 11745, 1172814360 + 15815, r);
        encoded[447] = decodeString(1172814360 + 11744, 1172814360 + 1054, r);
        encoded[448] = decodeString(1172814360 + 11631, -1172814360 - -12686, r);
        encoded[449] = decodeString(1172814360 + 11630, -1172814360 - -14218, r);
        encoded[450] = decodeString(1172814360 + 11629, 1172814360 + 7674, r);
        encoded[451] = decodeString(1172814360 + 11628, -1172814360 - -2216, r);
        encoded[452] = decodeString(1172814360 + 11627, -1172814360 - -9217, r);
        encoded[453] = decodeString(1172814360 + 11626, -1172814360 - 2663, r);
        encoded[454] = decodeString(1172814360 + 11625, 1172814360 - 11841, r);
        encoded[455] = decodeString(1172814360 + 11624, 1172814360 + 1359, r);
        encoded[456] = decodeString(1172814360 + 11639, 1172814360 + 9994, r);
        encoded[457] = decodeString(1172814360 + 11638, -1172814360 - -8197, r);
        encoded[458] = decodeString(1172814360 + 11637, 1172814360 - 10973, r);
        encoded[459] = decodeString(1172814360 + 11636, -1172814360 - -10650, r);
        encoded[460] = decodeString(1172814360 + 11635, -1172814360 - -11721, r);
        encoded[461] = decodeString(1172814360 + 11634, -1172814360 - 8140, r);
        encoded[462] = decodeString(1172814360 + 11633, 1172814360 - 14160, r);
        encoded[463] = decodeString(1172814360 + 11632, -1172814360 - 7783, r);
        encoded[464] = decodeString(1172814360 + 11647, 1172814360 + 7910, r);
        encoded[465] = decodeString(1172814360 + 11646, 1172814360 + 6539, r);
        encoded[466] = decodeString(1172814360 + 11645, 1172814360 - 10737, r);
        encoded[467] = decodeString(1172814360 + 11644, -1172814360 - 3645, r);
        encoded[468] = decodeString(1172814360 + 11643, 1172814360 - 10253, r);
        encoded[469] = decodeString(1172814360 + 11642, -1172814360 - -14868, r);
        encoded[470] = decodeString(1172814360 + 11641, -1172814360 - 2222, r);
        encoded[471] = decodeString(1172814360 + 11640, -1172814360 - 17094, r);
        encoded[472] = decodeString(1172814360 + 11655, 1172814360 - 10485, r);
        encoded[473] = decodeString(1172814360 + 11654, 1172814360 + 2015, r);
        encoded[474] = decodeString(1172814360 + 11653, -1172814360 - -3791, r);
        encoded[475] = decodeString(1172814360 + 11652, -1172814360 - 8743, r);
        encoded[476] = decodeString(1172814360 + 11651, -1172814360 - 12275, r);
        encoded[477] = decodeString(1172814360 + 11650, -1172814360 - 4730, r);
        encoded[478] = decodeString(1172814360 + 11649, 1172814360 - 9316, r);
        encoded[479] = decodeString(1172814360 + 11648, 1172814360 + 1793, r);
        encoded[480] = decodeString(1172814360 + 11663, -1172814360 - -1733, r);
        encoded[481] = decodeString(1172814360 + 11662, 1172814360 - 607, r);
        encoded[482] = decodeString(1172814360 + 11661, 1172814360 - 9606, r);
        encoded[483] = decodeString(1172814360 + 11660, -1172814360 - -12617, r);
        encoded[484] = decodeString(1172814360 + 11659, -1172814360 - -12657, r);
        encoded[485] = decodeString(1172814360 + 11658, -1172814360 - -11312, r);
        encoded[486] = decodeString(1172814360 + 11657, -1172814360 - -3705, r);
        encoded[487] = decodeString(1172814360 + 11656, 1172814360 + 5843, r);
        encoded[488] = decodeString(1172814360 + 11671, 1172814360 + 11436, r);
        encoded[489] = decodeString(1172814360 + 11670, -1172814360 - 17537, r);
        encoded[490] = decodeString(1172814360 + 11669, -1172814360 - -1271, r);
        encoded[491] = decodeString(1172814360 + 11668, -1172814360 - 9333, r);
        encoded[492] = decodeString(1172814360 + 11667, -1172814360 - -14844, r);
        encoded[493] = decodeString(1172814360 + 11666, 1172814360 + 17699, r);
        encoded[494] = decodeString(1172814360 + 11665, 1172814360 - 14614, r);
        encoded[495] = decodeString(1172814360 + 11664, 1172814360 - 9560, r);
        encoded[496] = decodeString(1172814360 + 11679, -1172814360 - -12342, r);
        encoded[497] = decodeString(1172814360 + 11678, 1172814360 + 9318, r);
        encoded[498] = decodeString(1172814360 + 11677, -1172814360 - 16882, r);
        encoded[499] = decodeString(1172814360 + 11676, -1172814360 - 10280, r);
        encoded[500] = decodeString(1172814360 + 11675, -1172814360 - 5171, r);
        encoded[501] = decodeString(1172814360 + 11674, -1172814360 - 14181, r);
        encoded[502] = decodeString(1172814360 + 11673, 1172814360 + 8666, r);
        encoded[503] = decodeString(1172814360 + 11672, -1172814360 - 11765, r);
        encoded[504] = decodeString(1172814360 + 11687, 1172814360 - 5696, r);
        encoded[505] = decodeString(1172814360 + 11686, 1172814360 + 16738, r);
        encoded[506] = decodeString(1172814360 + 11685, -1172814360 - 13826, r);
        encoded[507] = decodeString(1172814360 + 11684, 1172814360 - 646, r);
        encoded[508] = decodeString(1172814360 + 11683, 1172814360 + 1820, r);
        encoded[509] = decodeString(1172814360 + 11682, -1172814360 - -2028, r);
        encoded[510] = decodeString(1172814360 + 11681, 1172814360 - 13531, r);
        encoded[511] = decodeString(1172814360 + 11680, -1172814360 - 15972, r);
        // Slots from 512 on use a third offset range. On repeat calls with the same key, each of
        // these values comes from decodedStrings, because decodeString checks its cache before it
        // reads encodedStrings.
        encoded[512] = decodeString(1172814360 + 10799, 1172814360 + 9589, r);
        encoded[513] = decodeString(1172814360 + 10798, -1172814360 - 10966, r);
        encoded[514] = decodeString(1172814360 + 10797, 1172814360 - 8979, r);
        encoded[515] = decodeString(1172814360 + 10796, 1172814360 - 8883, r);
        encoded[516] = decodeString(1172814360 + 10795, -1172814360 - -4057, r);
        encoded[517] = decodeString(1172814360 + 10794, -1172814360 - -6989, r);
        encoded[518] = decodeString(1172814360 + 10793, 1172814360 - 11374, r);
        encoded[519] = decodeString(1172814360 + 10792, 1172814360 - 5915, r);
        encoded[520] = decodeString(1172814360 + 10807, -1172814360 - 246, r);
        encoded[521] = decodeString(1172814360 + 10806, 1172814360 + 13562, r);
        encoded[522] = decodeString(1172814360 + 10805, 1172814360 + 6126, r);
        encoded[523] = decodeString(1172814360 + 10804, 1172814360 + 15895, r);
        encoded[524] = decodeString(1172814360 + 10803, -1172814360 - -13226, r);
        encoded[525] = decodeString(1172814360 + 10802, -1172814360 - 1515, r);
        encoded[526] = decodeString(1172814360 + 10801, -1172814360 - -11649, r);
        encoded[527] = decodeString(1172814360 + 10800, 1172814360 + 4395, r);
        encoded[528] = decodeString(1172814360 + 10815, 1172814360 - 9328, r);
        encoded[529] = decodeString(1172814360 + 10814, -1172814360 - 10267, r);
        encoded[530] = decodeString(1172814360 + 10813, -1172814360 - -10924, r);
        encoded[531] = decodeString(1172814360 + 10812, 1172814360 + 4994, r);
        encoded[532] = decodeString(1172814360 + 10811, 1172814360 - 3465, r);
        encoded[533] = decodeString(1172814360 + 10810, 1172814360 - 4186, r);
        encoded[534] = decodeString(1172814360 + 10809, 1172814360 - 4090, r);
        encoded[535] = decodeString(1172814360 + 10808, -1172814360 - -9237, r);
        encoded[536] = decodeString(1172814360 + 10823, -1172814360 - -3997, r);
        encoded[537] = decodeString(1172814360 + 10822, 1172814360 - 3716, r);
        encoded[538] = decodeString(1172814360 + 10821, 1172814360 + 12369, r);
        encoded[539] = decodeString(1172814360 + 10820, 1172814360 + 14491, r);
        encoded[540] = decodeString(1172814360 + 10819, 1172814360 - 10485, r);
        encoded[541] = decodeString(1172814360 + 10818, -1172814360 - -9898, r);
        encoded[542] = decodeString(1172814360 + 10817, 1172814360 - 10814, r);
        encoded[543] = decodeString(1172814360 + 10816, 1172814360 + 11609, r);
        // Calling initTables again resets encoded to descriptor text and discards any cached
        // Class, Field or Method. classNames keeps what decodeAt wrote, though, and decodeAt
        // returns early on those slots, so a later lookup uses the earlier decoded text even if
        // the new key produced different text.
        encoded[544] = decodeString(1172814360 + 10831, -1172814360 - -1328, r);
    }

    /**
     * Descriptor parsing always calls this with 0 as the second argument, so the parsed number is
     * the packed key itself. A text slot is loaded by name and replaced with its Class, so each
     * slot is looked up by name only once it loads successfully. A failed load leaves the text in
     * place, and the next call tries again.
     */
    private static Class resolveClass(long ref1, long ref2) {
        int index = decodeAt(ref1, ref2);
        Object entry = encoded[index];
        Class cls;
        try {
            // A String entry means decodeAt has just made sure classNames holds the decoded name
            // for this slot, so the forName argument is not null here.
            if (entry instanceof String) {
                // One-argument Class.forName uses the class loader of this class and runs the
                // target's static initializers the first time the class is loaded.
                cls = Class.forName(classNames[index]);
                // Replacing the text with the Class is what marks the slot resolved. The next call
                // skips this branch and returns the entry by cast.
                encoded[index] = cls;
                return cls;
            }
        } catch (Exception ex) {
            // Only Exception subclasses such as ClassNotFoundException are wrapped. The new
            // exception carries ex.toString() as its message and does not attach ex as its cause.
            // Errors such as ExceptionInInitializerError are not Exceptions and pass through
            // unwrapped.
            throw new RuntimeException(ex.toString());
        }
        // A slot that already holds a Class is returned as it is. A null slot gives null, and a
        // slot cached as a Field or Method throws ClassCastException here.
        cls = (Class) entry;
        return cls;
    }

    /**
     * Matches on exact name and on type identity. A field typed as a subclass, interface or boxed
     * form of the requested type is skipped. Only fields declared directly on cls are seen, and
     * the first match in getDeclaredFields order is returned.
     */
    private static Field findDeclaredField(Class cls, String name, Class type) {
        for (Field field : cls.getDeclaredFields()) {
            if (field.getName().equals(name) && field.getType() == type) {
                return field;
            }
        }
        // Null tells both callers that cls declares no match, and they go on to its interfaces.
        return null;
    }

    /**
     * Searches cls and then its interfaces depth first, in getInterfaces order, and returns the
     * first match. It does not climb superclasses, because resolveField only calls it for
     * interfaces, and resolveField climbs the class chain itself.
     */
    private static Field findField(Class cls, String name, Class type) {
        Field declared = findDeclaredField(cls, name, type);
        if (declared != null) {
            return declared;
        }
        Class[] interfaces = cls.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                // Recursion follows superinterfaces. A parent shared by two branches can be
                // visited twice, which costs time but cannot change the result, since the first
                // match returns at once.
                Field inherited = findField(interfaces[i], name, type);
                if (inherited != null) {
                    return inherited;
                }
            }
        }
        return null;
    }

    /**
     * A String entry is parsed as owner ref, field name and type ref, separated by char 8. The
     * Field found is stored in encoded, so parsing and searching run only until the first success
     * for that slot.
     */
    public static Field resolveField(long ref1, long ref2) {
        int index = decodeAt(ref1, ref2);
        Object entry = encoded[index];
        if (entry instanceof String) {
            // Descriptor: owner class ref, field name, field type ref
            String spec = classNames[index];
            // indexOf(8) looks for the char with code 8. If the descriptor has none, sep is minus
            // one and substring(0, -1) throws StringIndexOutOfBoundsException.
            int sep = spec.indexOf(8);
            // Parsing in base 36 with 0 as the plan makes the number the packed key. The text abc
            // gives 10 times 1296 plus 11 times 36 plus 12, which is 13368, and any value below 2
            // to the 46th selects slot 0. A malformed number throws NumberFormatException here,
            // outside resolveClass's try, so it is not wrapped.
            Class owner = resolveClass(Long.parseLong(spec.substring(0, sep), 36), 0L);
            sep++;
            // The name runs up to the second separator. The type ref is everything after it with
            // no trailing separator, unlike method descriptors, where every type ref ends in one.
            int sep2 = spec.indexOf(8, sep);
            String name = spec.substring(sep, sep2);
            sep2++;
            // The type is resolved to a Class so the search can compare it with ==. A primitive
            // type ref selects one of the slots initTables preset with a primitive Class.
            Class type = resolveClass(Long.parseLong(spec.substring(sep2), 36), 0L);
            Class cls = owner;
            // Each pass checks the fields cls declares, then every interface of cls recursively,
            // before it moves up. So a field on a direct interface of the owner wins over a field
            // of the same name and type declared in a superclass.
            while (true) {
                Field declared = findDeclaredField(cls, name, type);
                if (declared != null) {
                    // Cached before returning, so later calls return this Field straight from
                    // encoded without parsing.
                    encoded[index] = declared;
                    return declared;
                }
                Class[] interfaces = cls.getInterfaces();
                if (interfaces != null) {
                    for (int i = 0; i < interfaces.length; i++) {
                        Field inherited = findField(interfaces[i], name, type);
                        if (inherited != null) {
                            encoded[index] = inherited;
                            return inherited;
                        }
                    }
                }
                // Object is fully searched, its own fields and its interfaces, before the failure
                // is reported. The check compares the class name, so the walk stops at the first
                // class named java.lang.Object.
                if (cls.getName().equals("java.lang.Object")) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // The message names the starting owner rather than the class where the search
                    // ended, for example NoSuchFieldException in a.B int count.
                    stringBuffer.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(type.getName()).append(' ').append(name);
                    throw new RuntimeException(stringBuffer.toString());
                }
                // getSuperclass returns null for interfaces and primitive types. For such an owner
                // the walk goes on from the class held at reference 1322147070848159, which is
                // slot 18, so that slot must resolve to a Class or the next getDeclaredFields call
                // fails.
                cls = cls.getSuperclass();
                if (cls == null) {
                    cls = resolveClass(1322147070848159L, 0L);
                }
            }
        }
        // Entries that are not Strings are returned by cast. A cached Field comes back directly,
        // null gives null, and a Class or Method throws ClassCastException.
        return (Field) entry;
    }

    /**
     * Requires the same name, the same return type by identity, the same parameter count and each
     * parameter type by identity. argTypes must hold at least argCount entries. The first method
     * in getDeclaredMethods order that passes every check is returned.
     */
    private static Method findDeclaredMethod(Class clazz, String methodName, Class returnType, int argCount, Class[] argTypes) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getReturnType() == returnType) {
                Class[] parameters = method.getParameterTypes();
                if (parameters.length == argCount) {
                    int arg = 0;
                    // A mismatch breaks out to the next declared method, and reaching argCount
                    // returns the match. With argCount 0 the first iteration returns at once.
                    while (true) {
                        if (arg < argCount) {
                            if (parameters[arg] != argTypes[arg]) {
                                break;
                            }
                            arg++;
                        } else {
                            return method;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same order as findField: methods declared on cls first, then each interface
     * recursively in getInterfaces order. resolveMethod calls it only on interfaces.
     */
    private static Method findMethod(Class cls, String name, Class returnType, int argCount, Class[] argTypes) {
        Method declared = findDeclaredMethod(cls, name, returnType, argCount, argTypes);
        if (declared != null) {
            return declared;
        }
        Class[] interfaces = cls.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                Method inherited = findMethod(interfaces[i], name, returnType, argCount, argTypes);
                if (inherited != null) {
                    return inherited;
                }
            }
        }
        return null;
    }

    /**
     * The descriptor is owner ref, method name, each parameter type ref, and finally the return
     * type ref, with every type ref followed by a char 8 separator. The class chain is searched
     * before any interface, and the Method found is stored in encoded.
     */
    public static Method resolveMethod(long ref1, long ref2) {
        int index = decodeAt(ref1, ref2);
        Object entry = encoded[index];
        if (entry instanceof String) {
            // Descriptor: owner class ref, method name, parameter type refs, return type ref
            String spec = classNames[index];
            int sep = spec.indexOf(8);
            Class owner = resolveClass(Long.parseLong(spec.substring(0, sep), 36), 0L);
            sep++;
            int sep2 = spec.indexOf(8, sep);
            String name = spec.substring(sep, sep2);
            // Counts the separators from the one after the name onward, which equals the number of
            // type refs when each one ends in a separator. With | standing for char 8, O|N|A|R|
            // finds the separators after A and after R and leaves typeCount at 2.
            int typeCount = -1;
            int pos = sep2;
            do {
                typeCount++;
                pos++;
            } while ((pos = spec.indexOf(8, pos)) > -1);
            int argCount;
            // The last type ref is the return type, so there is one parameter fewer than
            // typeCount. O|N| with no type ref gives typeCount 0, so argCount is minus one and
            // array creation throws NegativeArraySizeException.
            Class[] argTypes = new Class[argCount = typeCount - 1];
            Class returnType = null;
            int start = sep2 + 1;
            // Each ref is resolved into returnType and also copied to argTypes while i is below
            // argCount, so after the loop returnType holds the last ref. Text after the final
            // separator is never read: O|N|A|R counts one type and treats A as the return type.
            for (int i = 0; i < typeCount; i++) {
                int end = spec.indexOf(8, start);
                returnType = resolveClass(Long.parseLong(spec.substring(start, end), 36), 0L);
                if (i < argCount) {
                    argTypes[i] = returnType;
                }
                start = end + 1;
            }
            // First pass checks declared methods only, from owner up to Object. A method declared
            // or overridden anywhere on the class chain is found before any interface is
            // consulted.
            Class cls = owner;
            while (true) {
                Method declared = findDeclaredMethod(cls, name, returnType, argCount, argTypes);
                if (declared != null) {
                    encoded[index] = declared;
                    return declared;
                }
                // Object ends the pass only after its own declared methods have been checked.
                if (cls.getName().equals("java.lang.Object")) {
                    break;
                }
                // A null superclass, as with an interface owner, also ends the pass. The interface
                // pass below then starts again from owner.
                if ((cls = cls.getSuperclass()) == null) {
                    resolveClass(1322147070848159L, 0L);
                    break;
                }
            }
            // Second pass starts at owner again and searches the interfaces of each class up the
            // chain recursively. An interface method is returned only when no class on the chain
            // declares a match, for example an interface method the owner does not declare itself.
            Class current = owner;
            while (true) {
                Class[] interfaces;
                if ((interfaces = current.getInterfaces()) != null) {
                    for (int i = 0; i < interfaces.length; i++) {
                        Method inherited = findMethod(interfaces[i], name, returnType, argCount, argTypes);
                        if (inherited != null) {
                            encoded[index] = inherited;
                            return inherited;
                        }
                    }
                }
                if (current.getName().equals("java.lang.Object")) {
                    break;
                }
                // Where the chain has no superclass, the walk moves to the class at reference
                // 1322147070848159, slot 18. It keeps going until a class named java.lang.Object
                // has been searched.
                if ((current = current.getSuperclass()) == null) {
                    current = resolveClass(1322147070848159L, 0L);
                }
            }
            StringBuffer stringBuffer = new StringBuffer();
            // The message names owner, return type, name and parameters. With parameters int and
            // long, the text ends in name(int, long).
            stringBuffer.append("NoSuchMethodException in ").append(owner.getName()).append(' ').append(returnType.getName()).append(' ').append(name).append('(');
            int i = 0;
            while (i < argCount) {
                stringBuffer.append(argTypes[i].getName());
                // ++i is compared before the comma is appended, so a comma follows every parameter
                // except the last. argCount 0 gives empty parentheses.
                if (++i < argCount) {
                    stringBuffer.append(", ");
                }
            }
            stringBuffer.append(')');
            throw new RuntimeException(stringBuffer.toString());
        }
        // Entries that are not Strings are returned by cast. A cached Method comes back directly,
        // null gives null, and a Class or Field throws ClassCastException.
        return (Method) entry;
    }

    /**
     * Returns a new zero-length array on each call, not a shared constant, so callers never share
     * an instance.
     */
    public static Object[] pack() {
        return new Object[0];
    }

    /**
     * The Long constructor makes a new box each time instead of reusing the cache behind
     * Long.valueOf. So == between the elements of two pack(5L) results is false, while equals is
     * true.
     */
    public static Object[] pack(long value) {
        return new Object[]{new Long(value)};
    }

    /**
     * Boxes in parameter order. The third parameter is short, so a call has to pass a short, for
     * example pack(1, 2, (short) 3, x); an int literal there does not select this overload.
     */
    public static Object[] pack(int first, int second, short third, Object fourth) {
        return new Object[]{new Integer(first), new Integer(second), new Short(third), fourth};
    }

    /**
     * Same boxing as the four-argument form without the trailing Object, so the result has length
     * 3.
     */
    public static Object[] pack(int first, int second, short third) {
        return new Object[]{new Integer(first), new Integer(second), new Short(third)};
    }

    /**
     * Stores the references as given. Mutable arguments are shared between the caller and the
     * array, not copied.
     */
    public static Object[] pack(Object first, Object second) {
        return new Object[]{first, second};
    }

    /**
     * An array argument is stored as one element and not spread out, because this overload takes a
     * plain Object. pack(null) also resolves here, because none of the single-argument primitive
     * overloads accepts null, and gives a one-element array holding null.
     */
    public static Object[] pack(Object value) {
        return new Object[]{value};
    }

    /**
     * new Boolean gives a fresh object rather than Boolean.TRUE or Boolean.FALSE, so identity
     * checks against those constants are false.
     */
    public static Object[] pack(boolean value) {
        return new Object[]{new Boolean(value)};
    }

    /**
     * The middle value is boxed as a Long. A call with an int in the middle and Objects around it
     * picks the Object, int, Object overload instead and gets an Integer.
     */
    public static Object[] pack(Object first, long second, Object third) {
        return new Object[]{first, new Long(second), third};
    }

    /**
     * byte, short and char arguments widen to int and land here, since there is no narrower
     * overload. pack('A') stores Integer 65.
     */
    public static Object[] pack(int value) {
        return new Object[]{new Integer(value)};
    }

    /**
     * Plain three-element array of the given references. A primitive reaches it through autoboxing
     * only when no three-argument overload taking that primitive fits without boxing.
     */
    public static Object[] pack(Object first, Object second, Object third) {
        return new Object[]{first, second, third};
    }

    /**
     * The two middle values become two separate Long objects, even when they are equal.
     */
    public static Object[] pack(Object first, long second, long third, Object fourth) {
        return new Object[]{first, new Long(second), new Long(third), fourth};
    }

    /**
     * Three Booleans followed by an Integer, in that order, in an array of length 4.
     */
    public static Object[] pack(boolean first, boolean second, boolean third, int fourth) {
        return new Object[]{new Boolean(first), new Boolean(second), new Boolean(third), new Integer(fourth)};
    }

    /**
     * pack(1, "s") resolves here. A long first argument picks pack(long, Object) instead and
     * stores a Long.
     */
    public static Object[] pack(int first, Object second) {
        return new Object[]{new Integer(first), second};
    }

    public static Object[] pack(boolean first, boolean second) {
        return new Object[]{new Boolean(first), new Boolean(second)};
    }

    /**
     * The first element is a Long, so an int first argument chooses the int, Object overload and
     * gets an Integer instead.
     */
    public static Object[] pack(long first, Object second) {
        return new Object[]{new Long(first), second};
    }

    public static Object[] pack(Object first, Object second, Object third, Object fourth) {
        return new Object[]{first, second, third, fourth};
    }

    /**
     * pack(o, 'c') also resolves here, because char widens to int, so the element is Integer 99
     * and not a Character.
     */
    public static Object[] pack(Object first, int second) {
        return new Object[]{first, new Integer(second)};
    }

    /**
     * Two Integers in argument order. A char or short argument widens to int here as well.
     */
    public static Object[] pack(int first, int second) {
        return new Object[]{new Integer(first), new Integer(second)};
    }

    /**
     * An Integer between two references, in an array of length 3.
     */
    public static Object[] pack(Object first, int second, Object third) {
        return new Object[]{first, new Integer(second), third};
    }

    /**
     * The second element is a new Boolean, not one of the shared Boolean constants.
     */
    public static Object[] pack(Object first, boolean second) {
        return new Object[]{first, new Boolean(second)};
    }

    // Decodes an entry of encodedStrings once and caches it in decodedStrings.
    private static String decodeString(int id, int seed, int salt) {
        // The mask keeps 16 bits, so index runs from 0 to 65535 and fits both tables. Only the low
        // 16 bits of the constant count, so the index is id XOR salt XOR 0xa6c0 in those bits.
        // When id and salt agree in their low 16 bits, the index is 0xa6c0, which is 42688.
        int index = (id ^ salt ^ 0xffffa6c0) & 0xffff;
        // A non-null cache entry skips all decoding. In single-threaded use each index is decoded
        // once and every later call returns the same interned String.
        if (decodedStrings[index] == null) {
            // toCharArray gives a copy, so encodedStrings keeps its coded text. An empty entry
            // would make chars[0] below throw ArrayIndexOutOfBoundsException.
            char[] chars = encodedStrings[index].toCharArray();
            int shift = 0;
            // Only the low 8 bits of the first char choose the case, so the 256 cases cover every
            // value and shift is always assigned. Each & 255 leaves its constant unchanged, since
            // all are below 256. The first char is still decoded by the loop below like the
            // others.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 67 & 255;
                    break;
                case 1:
                    shift = 137 & 255;
                    break;
                case 2:
                    shift = 197 & 255;
                    break;
                case 3:
                    shift = 27 & 255;
                    break;
                case 4:
                    shift = 6 & 255;
                    break;
                case 5:
                    // Base 0 here, so the starting keys are just the two low bytes of seed XOR
                    // salt.
                    shift = 0 & 255;
                    break;
                case 6:
                    shift = 31 & 255;
                    break;
                case 7:
                    shift = 22 & 255;
                    break;
                case 8:
                    shift = 177 & 255;
                    break;
                case 9:
                    shift = 180 & 255;
                    break;
                case 10:
                    shift = 135 & 255;
                    break;
                case 11:
                    shift = 150 & 255;
                    break;
                case 12:
                    shift = 82 & 255;
                    break;
                case 13:
                    shift = 105 & 255;
                    break;
                case 14:
                    shift = 95 & 255;
                    break;
                case 15:
                    shift = 139 & 255;
                    break;
                case 16:
                    shift = 225 & 255;
                    break;
                case 17:
                    shift = 54 & 255;
                    break;
                case 18:
                    shift = 142 & 255;
                    break;
                case 19:
                    shift = 111 & 255;
                    break;
                case 20:
                    shift = 165 & 255;
                    break;
                case 21:
                    shift = 198 & 255;
                    break;
                case 22:
                    shift = 161 & 255;
                    break;
                case 23:
                    shift = 64 & 255;
                    break;
                case 24:
                    shift = 247 & 255;
                    break;
                case 25:
                    shift = 184 & 255;
                    break;
                case 26:
                    shift = 164 & 255;
                    break;
                case 27:
                    shift = 179 & 255;
                    break;
                case 28:
                    shift = 83 & 255;
                    break;
                case 29:
                    shift = 46 & 255;
                    break;
                case 30:
                    shift = 21 & 255;
                    break;
                case 31:
                    shift = 132 & 255;
                    break;
                case 32:
                    shift = 18 & 255;
                    break;
                case 33:
                    shift = 62 & 255;
                    break;
                case 34:
                    shift = 129 & 255;
                    break;
                case 35:
                    shift = 1 & 255;
                    break;
                case 36:
                    shift = 88 & 255;
                    break;
                case 37:
                    shift = 121 & 255;
                    break;
                case 38:
                    shift = 145 & 255;
                    break;
                case 39:
                    shift = 70 & 255;
                    break;
                case 40:
                    shift = 243 & 255;
                    break;
                case 41:
                    shift = 36 & 255;
                    break;
                case 42:
                    shift = 116 & 255;
                    break;
                case 43:
                    shift = 45 & 255;
                    break;
                case 44:
                    shift = 228 & 255;
                    break;
                case 45:
                    shift = 124 & 255;
                    break;
                case 46:
                    shift = 167 & 255;
                    break;
                case 47:
                    shift = 58 & 255;
                    break;
                case 48:
                    shift = 229 & 255;
                    break;
                case 49:
                    shift = 89 & 255;
                    break;
                case 50:
                    shift = 29 & 255;
                    break;
                case 51:
                    shift = 233 & 255;
                    break;
                case 52:
                    shift = 8 & 255;
                    break;
                case 53:
                    shift = 211 & 255;
                    break;
                case 54:
                    shift = 77 & 255;
                    break;
                case 55:
                    shift = 158 & 255;
                    break;
                case 56:
                    shift = 61 & 255;
                    break;
                case 57:
                    shift = 131 & 255;
                    break;
                case 58:
                    shift = 28 & 255;
                    break;
                case 59:
                    shift = 23 & 255;
                    break;
                case 60:
                    shift = 114 & 255;
                    break;
                case 61:
                    shift = 14 & 255;
                    break;
                case 62:
                    shift = 87 & 255;
                    break;
                case 63:
                    shift = 108 & 255;
                    break;
                case 64:
                    shift = 227 & 255;
                    break;
                case 65:
                    shift = 75 & 255;
                    break;
                case 66:
                    shift = 84 & 255;
                    break;
                case 67:
                    shift = 42 & 255;
                    break;
                case 68:
                    shift = 43 & 255;
                    break;
                case 69:
                    shift = 155 & 255;
                    break;
                case 70:
                    shift = 232 & 255;
                    break;
                case 71:
                    shift = 90 & 255;
                    break;
                case 72:
                    shift = 117 & 255;
                    break;
                case 73:
                    shift = 107 & 255;
                    break;
                case 74:
                    shift = 115 & 255;
                    break;
                case 75:
                    shift = 72 & 255;
                    break;
                case 76:
                    shift = 206 & 255;
                    break;
                case 77:
                    shift = 245 & 255;
                    break;
                case 78:
                    shift = 65 & 255;
                    break;
                case 79:
                    shift = 101 & 255;
                    break;
                case 80:
                    shift = 41 & 255;
                    break;
                case 81:
                    shift = 147 & 255;
                    break;
                case 82:
                    shift = 222 & 255;
                    break;
                case 83:
                    shift = 19 & 255;
                    break;
                case 84:
                    shift = 252 & 255;
                    break;
                case 85:
                    // Base 255 is the largest value. The wrap below then applies unless the byte
                    // is exactly 255.
                    shift = 255 & 255;
                    break;
                case 86:
                    shift = 160 & 255;
                    break;
                case 87:
                    shift = 254 & 255;
                    break;
                case 88:
                    shift = 81 & 255;
                    break;
                case 89:
                    shift = 250 & 255;
                    break;
                case 90:
                    shift = 163 & 255;
                    break;
                case 91:
                    shift = 241 & 255;
                    break;
                case 92:
                    shift = 178 & 255;
                    break;
                case 93:
                    shift = 3 & 255;
                    break;
                case 94:
                    shift = 38 & 255;
                    break;
                case 95:
                    shift = 24 & 255;
                    break;
                case 96:
                    shift = 176 & 255;
                    break;
                case 97:
                    shift = 185 & 255;
                    break;
                case 98:
                    shift = 215 & 255;
                    break;
                case 99:
                    shift = 209 & 255;
                    break;
                case 100:
                    shift = 20 & 255;
                    break;
                case 101:
                    shift = 39 & 255;
                    break;
                case 102:
                    shift = 194 & 255;
                    break;
                case 103:
                    shift = 140 & 255;
                    break;
                case 104:
                    shift = 15 & 255;
                    break;
                case 105:
                    shift = 192 & 255;
                    break;
                case 106:
                    shift = 143 & 255;
                    break;
                case 107:
                    shift = 53 & 255;
                    break;
                case 108:
                    shift = 98 & 255;
                    break;
                case 109:
                    shift = 44 & 255;
                    break;
                case 110:
                    shift = 110 & 255;
                    break;
                case 111:
                    shift = 144 & 255;
                    break;
                case 112:
                    shift = 157 & 255;
                    break;
                case 113:
                    shift = 73 & 255;
                    break;
                case 114:
                    shift = 120 & 255;
                    break;
                case 115:
                    shift = 200 & 255;
                    break;
                case 116:
                    shift = 5 & 255;
                    break;
                case 117:
                    shift = 190 & 255;
                    break;
                case 118:
                    shift = 91 & 255;
                    break;
                case 119:
                    shift = 220 & 255;
                    break;
                case 120:
                    shift = 49 & 255;
                    break;
                case 121:
                    shift = 193 & 255;
                    break;
                case 122:
                    shift = 171 & 255;
                    break;
                case 123:
                    shift = 25 & 255;
                    break;
                case 124:
                    shift = 219 & 255;
                    break;
                case 125:
                    shift = 79 & 255;
                    break;
                case 126:
                    shift = 104 & 255;
                    break;
                case 127:
                    shift = 128 & 255;
                    break;
                case 128:
                    shift = 236 & 255;
                    break;
                case 129:
                    shift = 60 & 255;
                    break;
                case 130:
                    shift = 201 & 255;
                    break;
                case 131:
                    shift = 30 & 255;
                    break;
                case 132:
                    shift = 169 & 255;
                    break;
                case 133:
                    shift = 96 & 255;
                    break;
                case 134:
                    shift = 33 & 255;
                    break;
                case 135:
                    shift = 118 & 255;
                    break;
                case 136:
                    shift = 181 & 255;
                    break;
                case 137:
                    shift = 191 & 255;
                    break;
                case 138:
                    shift = 156 & 255;
                    break;
                case 139:
                    shift = 218 & 255;
                    break;
                case 140:
                    shift = 237 & 255;
                    break;
                case 141:
                    shift = 207 & 255;
                    break;
                case 142:
                    shift = 152 & 255;
                    break;
                case 143:
                    shift = 48 & 255;
                    break;
                case 144:
                    shift = 63 & 255;
                    break;
                case 145:
                    shift = 126 & 255;
                    break;
                case 146:
                    shift = 35 & 255;
                    break;
                case 147:
                    shift = 168 & 255;
                    break;
                case 148:
                    shift = 244 & 255;
                    break;
                case 149:
                    shift = 172 & 255;
                    break;
                case 150:
                    shift = 208 & 255;
                    break;
                case 151:
                    shift = 16 & 255;
                    break;
                case 152:
                    shift = 9 & 255;
                    break;
                case 153:
                    shift = 32 & 255;
                    break;
                case 154:
                    shift = 203 & 255;
                    break;
                case 155:
                    shift = 40 & 255;
                    break;
                case 156:
                    shift = 13 & 255;
                    break;
                case 157:
                    shift = 154 & 255;
                    break;
                case 158:
                    shift = 4 & 255;
                    break;
                case 159:
                    shift = 174 & 255;
                    break;
                case 160:
                    shift = 159 & 255;
                    break;
                case 161:
                    shift = 103 & 255;
                    break;
                case 162:
                    shift = 109 & 255;
                    break;
                case 163:
                    shift = 78 & 255;
                    break;
                case 164:
                    shift = 113 & 255;
                    break;
                case 165:
                    shift = 122 & 255;
                    break;
                case 166:
                    shift = 34 & 255;
                    break;
                case 167:
                    shift = 130 & 255;
                    break;
                case 168:
                    shift = 93 & 255;
                    break;
                case 169:
                    shift = 149 & 255;
                    break;
                case 170:
                    shift = 47 & 255;
                    break;
                case 171:
                    shift = 51 & 255;
                    break;
                case 172:
                    shift = 195 & 255;
                    break;
                case 173:
                    shift = 57 & 255;
                    break;
                case 174:
                    shift = 202 & 255;
                    break;
                case 175:
                    shift = 183 & 255;
                    break;
                case 176:
                    shift = 74 & 255;
                    break;
                case 177:
                    shift = 80 & 255;
                    break;
                case 178:
                    shift = 186 & 255;
                    break;
                case 179:
                    shift = 234 & 255;
                    break;
                case 180:
                    shift = 205 & 255;
                    break;
                case 181:
                    shift = 2 & 255;
                    break;
                case 182:
                    shift = 249 & 255;
                    break;
                case 183:
                    shift = 134 & 255;
                    break;
                case 184:
                    shift = 136 & 255;
                    break;
                case 185:
                    shift = 166 & 255;
                    break;
                case 186:
                    shift = 189 & 255;
                    break;
                case 187:
                    shift = 214 & 255;
                    break;
                case 188:
                    shift = 17 & 255;
                    break;
                case 189:
                    shift = 133 & 255;
                    break;
                case 190:
                    shift = 71 & 255;
                    break;
                case 191:
                    shift = 230 & 255;
                    break;
                case 192:
                    shift = 251 & 255;
                    break;
                case 193:
                    shift = 141 & 255;
                    break;
                case 194:
                    shift = 216 & 255;
                    break;
                case 195:
                    shift = 12 & 255;
                    break;
                case 196:
                    shift = 99 & 255;
                    break;
                case 197:
                    shift = 56 & 255;
                    break;
                case 198:
                    shift = 112 & 255;
                    break;
                case 199:
                    shift = 97 & 255;
                    break;
                case 200:
                    shift = 235 & 255;
                    break;
                case 201:
                    shift = 86 & 255;
                    break;
                case 202:
                    shift = 204 & 255;
                    break;
                case 203:
                    shift = 52 & 255;
                    break;
                case 204:
                    shift = 173 & 255;
                    break;
                case 205:
                    shift = 231 & 255;
                    break;
                case 206:
                    shift = 217 & 255;
                    break;
                case 207:
                    shift = 76 & 255;
                    break;
                case 208:
                    shift = 210 & 255;
                    break;
                case 209:
                    shift = 199 & 255;
                    break;
                case 210:
                    shift = 239 & 255;
                    break;
                case 211:
                    shift = 188 & 255;
                    break;
                case 212:
                    shift = 138 & 255;
                    break;
                case 213:
                    shift = 59 & 255;
                    break;
                case 214:
                    shift = 7 & 255;
                    break;
                case 215:
                    shift = 223 & 255;
                    break;
                case 216:
                    shift = 238 & 255;
                    break;
                case 217:
                    shift = 11 & 255;
                    break;
                case 218:
                    shift = 55 & 255;
                    break;
                case 219:
                    shift = 153 & 255;
                    break;
                case 220:
                    shift = 162 & 255;
                    break;
                case 221:
                    shift = 213 & 255;
                    break;
                case 222:
                    shift = 69 & 255;
                    break;
                case 223:
                    shift = 100 & 255;
                    break;
                case 224:
                    shift = 50 & 255;
                    break;
                case 225:
                    shift = 94 & 255;
                    break;
                case 226:
                    shift = 170 & 255;
                    break;
                case 227:
                    shift = 212 & 255;
                    break;
                case 228:
                    shift = 66 & 255;
                    break;
                case 229:
                    shift = 242 & 255;
                    break;
                case 230:
                    shift = 151 & 255;
                    break;
                case 231:
                    shift = 221 & 255;
                    break;
                case 232:
                    shift = 10 & 255;
                    break;
                case 233:
                    shift = 123 & 255;
                    break;
                case 234:
                    shift = 92 & 255;
                    break;
                case 235:
                    shift = 182 & 255;
                    break;
                case 236:
                    shift = 85 & 255;
                    break;
                case 237:
                    shift = 187 & 255;
                    break;
                case 238:
                    shift = 246 & 255;
                    break;
                case 239:
                    shift = 175 & 255;
                    break;
                case 240:
                    shift = 119 & 255;
                    break;
                case 241:
                    shift = 106 & 255;
                    break;
                case 242:
                    shift = 226 & 255;
                    break;
                case 243:
                    shift = 224 & 255;
                    break;
                case 244:
                    shift = 68 & 255;
                    break;
                case 245:
                    shift = 240 & 255;
                    break;
                case 246:
                    shift = 253 & 255;
                    break;
                case 247:
                    shift = 125 & 255;
                    break;
                case 248:
                    shift = 37 & 255;
                    break;
                case 249:
                    shift = 102 & 255;
                    break;
                case 250:
                    shift = 127 & 255;
                    break;
                case 251:
                    shift = 26 & 255;
                    break;
                case 252:
                    shift = 248 & 255;
                    break;
                case 253:
                    shift = 196 & 255;
                    break;
                case 254:
                    shift = 146 & 255;
                    break;
                case 255:
                    shift = 148 & 255;
                    break;
            }
            // base is subtracted from both starting keys, so the first char of the stored text
            // affects how every position is decoded.
            int base = shift;
            int mixed;
            // evenKey is the low byte of seed XOR salt minus base, taken modulo 256. A byte of 16
            // with base 67 gives minus 51, and adding 256 gives 205.
            int evenKey = ((mixed = seed ^ salt) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey uses bits 8 to 15 of the same value in the same way. The upper 16 bits of
            // seed and salt never affect the keys.
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys fed by the decoded characters
            for (int i = 0; i < chars.length; i++) {
                // Even and odd indices form two separate chains. A wrong character spoils every
                // later character of the same parity but none of the other.
                int parity = i % 2;
                char c = chars[i];
                if (parity == 0) {
                    // XOR with a key below 256 changes only the low byte of the char; the bits
                    // above it pass through unchanged.
                    chars[i] = (char) (c ^ evenKey);
                    // The next key is the current one rotated right by 3 within 8 bits, XORed with
                    // the decoded char and masked to 8 bits. 205 rotates to 185, and with a
                    // decoded 97 the next even key is 216.
                    evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    // Same rule for the odd chain. Because the decoded char feeds the next key,
                    // each position depends on every earlier position of its parity.
                    oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ chars[i]) & 0xff;
                }
            }
            // intern makes the cached result the same object as any equal string constant, so
            // comparing it with a matching literal using == is true.
            decodedStrings[index] = new String(chars).intern();
        }
        // Both the first call and repeat calls return the cached entry, so callers get the same
        // object each time.
        return decodedStrings[index];
    }
}
