package app.reflect;

import com.intellij.ide.D.D.r_;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Resolves classes, fields and methods from encoded reference descriptors and caches the results.
 */
public class MemberRefResolver {

    // Descriptors of the references; parts are separated by the character 8.
    private static final String[] refSpecs;

    private static final long decodeKey = r_.a(-8512694808393941318L, 2785352487876010687L, null).a(163012567327681L);

    // Holds either the pending descriptor or the resolved Class, Field or Method.
    private static final Object[] refCache;

    /**
     * Indexed the same way as decodedStrings; an entry is read only while its decoded slot is
     * still null.
     */
    private static final String[] encodedStrings;

    /**
     * Filled lazily by decodeString. A null slot means the string has not been decoded yet.
     */
    private static final String[] decodedStrings;

    /**
     * Returns the Class for the selected reference, loading it with Class.forName only while the
     * cache slot still holds its descriptor String.
     */
    private static Class resolveClass(long ref1, long ref2) {
        int index = decodeAt(ref1, ref2);
        Object entry = refCache[index];
        Class cls;
        try {
            if (entry instanceof String) {
                cls = Class.forName(refSpecs[index]);
                // Storing the Class means later calls skip the lookup. Only a String entry
                // triggers loading.
                refCache[index] = cls;
                return cls;
            }
        } catch (Exception ex) {
            // Only the exception's text is kept; the original exception is not attached as the
            // cause.
            throw new RuntimeException(ex.toString());
        }
        // An entry that is neither a String nor a Class throws ClassCastException here, and a null
        // entry is returned as null.
        cls = (Class) entry;
        return cls;
    }

    /**
     * Searches only fields declared directly on cls, including non-public ones, and returns the
     * first match. The type must be identical (==); a subtype or supertype does not match.
     */
    private static Field findDeclaredField(Class cls, String name, Class type) {
        for (Field field : cls.getDeclaredFields()) {
            if (field.getName().equals(name) && field.getType() == type) {
                return field;
            }
        }
        return null;
    }

    /**
     * This recursion follows superinterfaces only, never superclasses. The callers walk the
     * superclass chain themselves.
     */
    private static Field findField(Class cls, String name, Class type) {
        Field declared = findDeclaredField(cls, name, type);
        if (declared != null) {
            return declared;
        }
        Class[] interfaces = cls.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                Field inherited = findField(interfaces[i], name, type);
                if (inherited != null) {
                    return inherited;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the field reference selected by the two values, caching the Field in place of its
     * descriptor. Name and type must both match exactly.
     */
    public static Field resolveField(long ref1, long ref2) {
        int index = decodeAt(ref1, ref2);
        Object entry = refCache[index];
        if (entry instanceof String) {
            // Descriptor: owner class ref, field name, field type ref
            String spec = refSpecs[index];
            int sep = spec.indexOf(8);
            // Class references in the descriptor are base-36 numbers passed to resolveClass with 0
            // as the second value. "1z" parses to 1 * 36 + 35 = 71.
            Class owner = resolveClass(Long.parseLong(spec.substring(0, sep), 36), 0L);
            sep++;
            // A field descriptor needs exactly two separators. If either is missing, indexOf
            // returns -1 and substring throws.
            int sep2 = spec.indexOf(8, sep);
            String name = spec.substring(sep, sep2);
            sep2++;
            Class type = resolveClass(Long.parseLong(spec.substring(sep2), 36), 0L);
            Class cls = owner;
            // Each class is checked for its own declared fields first, then its interfaces, before
            // moving to its superclass. The nearest match up the chain wins.
            while (true) {
                Field declared = findDeclaredField(cls, name, type);
                if (declared != null) {
                    refCache[index] = declared;
                    return declared;
                }
                Class[] interfaces = cls.getInterfaces();
                if (interfaces != null) {
                    for (int i = 0; i < interfaces.length; i++) {
                        Field inherited = findField(interfaces[i], name, type);
                        if (inherited != null) {
                            refCache[index] = inherited;
                            return inherited;
                        }
                    }
                }
                // The walk ends with a RuntimeException only at a class named java.lang.Object. No
                // Field is cached, so the next call searches again.
                if (cls.getName().equals("java.lang.Object")) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(type.getName()).append(' ').append(name);
                    throw new RuntimeException(stringBuffer.toString());
                }
                cls = cls.getSuperclass();
                // getSuperclass returns null for interfaces, primitives and Object. The walk then
                // continues from the class this reference resolves to.
                if (cls == null) {
                    cls = resolveClass(1322147070848159L, 0L);
                }
            }
        }
        return (Field) entry;
    }

    /**
     * Matches name, return type and parameter types by identity, so a method whose return type is
     * a subtype of the requested one is not found. Methods inherited from superclasses are not
     * searched here.
     */
    private static Method findDeclaredMethod(Class clazz, String methodName, Class returnType, int argCount, Class[] argTypes) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getReturnType() == returnType) {
                Class[] parameters = method.getParameterTypes();
                // Comparing the count first keeps the parameter loop from indexing past either
                // array. argTypes must hold at least argCount entries.
                if (parameters.length == argCount) {
                    int arg = 0;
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
     * Depth-first over superinterfaces, returning the first interface method that matches exactly.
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
     * Resolves the method reference selected by the two values and replaces its cached descriptor
     * with the Method. An unmatched descriptor throws RuntimeException on every call, because
     * nothing is cached.
     */
    public static Method resolveMethod(long ref1, long ref2) {
        int index = decodeAt(ref1, ref2);
        Object entry = refCache[index];
        if (entry instanceof String) {
            // Descriptor: owner class ref, method name, parameter type refs, return type ref
            String spec = refSpecs[index];
            int sep = spec.indexOf(8);
            Class owner = resolveClass(Long.parseLong(spec.substring(0, sep), 36), 0L);
            sep++;
            int sep2 = spec.indexOf(8, sep);
            String name = spec.substring(sep, sep2);
            // This counts the separators after the one that ends the name. Every type reference,
            // including the last, must be followed by a separator, so "owner␈run␈a␈b␈r␈" gives
            // typeCount 3.
            int typeCount = -1;
            int pos = sep2;
            do {
                typeCount++;
                pos++;
            } while ((pos = spec.indexOf(8, pos)) > -1);
            int argCount;
            // The last type reference is the return type and the rest are parameters, so typeCount
            // 3 gives two arguments. A descriptor with no separator after the name gives -1 and
            // fails with NegativeArraySizeException.
            Class[] argTypes = new Class[argCount = typeCount - 1];
            Class returnType = null;
            int start = sep2 + 1;
            // Each reference is resolved through resolveClass and overwrites returnType, so after
            // the loop returnType holds the last one. A missing trailing separator makes substring
            // throw.
            for (int i = 0; i < typeCount; i++) {
                int end = spec.indexOf(8, start);
                returnType = resolveClass(Long.parseLong(spec.substring(start, end), 36), 0L);
                if (i < argCount) {
                    argTypes[i] = returnType;
                }
                start = end + 1;
            }
            // The first pass checks only the methods declared on the owner and its superclasses. A
            // match there wins over any method found through an interface in the second pass.
            Class cls = owner;
            while (true) {
                Method declared = findDeclaredMethod(cls, name, returnType, argCount, argTypes);
                if (declared != null) {
                    refCache[index] = declared;
                    return declared;
                }
                if (cls.getName().equals("java.lang.Object")) {
                    break;
                }
                // When the owner has no superclass, the first pass ends after the owner itself.
                // The reference below is still resolved, and cached, before the loop breaks.
                if ((cls = cls.getSuperclass()) == null) {
                    resolveClass(1322147070848159L, 0L);
                    break;
                }
            }
            // The second pass walks the same chain, searching each class's interfaces depth-first
            // in the order getInterfaces returns them.
            Class current = owner;
            while (true) {
                Class[] interfaces;
                if ((interfaces = current.getInterfaces()) != null) {
                    for (int i = 0; i < interfaces.length; i++) {
                        Method inherited = findMethod(interfaces[i], name, returnType, argCount, argTypes);
                        if (inherited != null) {
                            refCache[index] = inherited;
                            return inherited;
                        }
                    }
                }
                // Reaching a class named java.lang.Object is the only way this loop ends without a
                // match.
                if (current.getName().equals("java.lang.Object")) {
                    break;
                }
                if ((current = current.getSuperclass()) == null) {
                    // Where there is no superclass, the walk continues from the class this
                    // reference resolves to.
                    current = resolveClass(1322147070848159L, 0L);
                }
            }
            // The message lists the owner, return type, name and parameter types, for example
            // "NoSuchMethodException in a.Foo void run(int, java.lang.String)".
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("NoSuchMethodException in ").append(owner.getName()).append(' ').append(returnType.getName()).append(' ').append(name).append('(');
            int i = 0;
            while (i < argCount) {
                stringBuffer.append(argTypes[i].getName());
                if (++i < argCount) {
                    stringBuffer.append(", ");
                }
            }
            stringBuffer.append(')');
            throw new RuntimeException(stringBuffer.toString());
        }
        return (Method) entry;
    }

    /**
     * The pack overloads box their primitive arguments with explicit constructors, so every call
     * allocates new wrapper objects. Argument order is kept, and a null Object argument is stored
     * as null.
     */
    public static Object[] pack() {
        return new Object[0];
    }

    public static Object[] pack(long value) {
        return new Object[]{new Long(value)};
    }

    public static Object[] pack(int first, int second, short third, Object fourth) {
        return new Object[]{new Integer(first), new Integer(second), new Short(third), fourth};
    }

    public static Object[] pack(int first, int second, short third) {
        return new Object[]{new Integer(first), new Integer(second), new Short(third)};
    }

    public static Object[] pack(Object first, Object second) {
        return new Object[]{first, second};
    }

    public static Object[] pack(Object value) {
        return new Object[]{value};
    }

    public static Object[] pack(boolean value) {
        return new Object[]{new Boolean(value)};
    }

    public static Object[] pack(Object first, long second, Object third) {
        return new Object[]{first, new Long(second), third};
    }

    public static Object[] pack(int value) {
        return new Object[]{new Integer(value)};
    }

    public static Object[] pack(Object first, Object second, Object third) {
        return new Object[]{first, second, third};
    }

    public static Object[] pack(Object first, long second, long third, Object fourth) {
        return new Object[]{first, new Long(second), new Long(third), fourth};
    }

    public static Object[] pack(boolean first, boolean second, boolean third, int fourth) {
        return new Object[]{new Boolean(first), new Boolean(second), new Boolean(third), new Integer(fourth)};
    }

    public static Object[] pack(int first, Object second) {
        return new Object[]{new Integer(first), second};
    }

    public static Object[] pack(boolean first, boolean second) {
        return new Object[]{new Boolean(first), new Boolean(second)};
    }

    public static Object[] pack(long first, Object second) {
        return new Object[]{new Long(first), second};
    }

    public static Object[] pack(Object first, Object second, Object third, Object fourth) {
        return new Object[]{first, second, third, fourth};
    }

    public static Object[] pack(Object first, int second) {
        return new Object[]{first, new Integer(second)};
    }

    public static Object[] pack(int first, int second) {
        return new Object[]{new Integer(first), new Integer(second)};
    }

    public static Object[] pack(Object first, int second, Object third) {
        return new Object[]{first, new Integer(second), third};
    }

    public static Object[] pack(Object first, boolean second) {
        return new Object[]{first, new Boolean(second)};
    }

    // Decodes an entry of encodedStrings once and caches it in decodedStrings.
    private static String decodeString(int id, int seed, int salt) {
        // Only the low 16 bits survive the mask, so the index is always in 0..65535 and
        // encodedStrings must have an entry at whatever slot a given id and salt select.
        int index = (id ^ salt ^ 0xffffa6c0) & 0xffff;
        // The cache is keyed by index alone, so once a slot is decoded, later calls that reach it
        // get the first result whatever seed they pass.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift = 0;
            // All 256 values of the first character's low byte have a case, so shift is always
            // assigned. An empty encoded string fails here with ArrayIndexOutOfBoundsException
            // before any decoding.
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
            int base = shift;
            int mixed;
            // The even-position key is the low byte of seed ^ salt minus base, wrapped into
            // 0..255. With a low byte of 16 and a base of 100, 16 - 100 = -84 becomes 172.
            int evenKey = ((mixed = seed ^ salt) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd-position key uses bits 8..15 of seed ^ salt in the same way. Bits above 15
            // of seed and salt never affect the result.
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys fed by the decoded characters
            for (int i = 0; i < chars.length; i++) {
                // The first character is decoded as well; it is not skipped even though its
                // encoded value chose the shift.
                int parity = i % 2;
                char c = chars[i];
                if (parity == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    // This is an 8-bit rotate right by 3 followed by an XOR with the just-decoded
                    // character. For example, key 1 rotates to 32. Because each key depends on
                    // earlier output, characters must be decoded strictly in order from index 0.
                    evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ chars[i]) & 0xff;
                } else {
                    // Only the low byte of a 16-bit character is changed by the XOR, and the key
                    // is masked back to 8 bits after each step.
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ chars[i]) & 0xff;
                }
            }
            // The interned result is stored, so repeated lookups of the same slot return the same
            // String instance.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }
}
