/*
 * Pairs two kinds of tables: int constants that are zero-based positions, and int arrays of ids,
 * each array sorted in strictly ascending order. A position means something only against the array
 * it is read from, which is why small values such as 0, 1 and 2 repeat across many constants.
 * Nothing here is computed. The ints are compile-time constants inlined into the classes that read
 * them, while the arrays are ordinary static fields read at run time. A change must keep positions
 * and array contents in step, because reordering or inserting an entry changes what every later
 * position names.
 */
package app.resources;

/**
 * Generated styleable attribute indexes and attribute id arrays.
 */
public final class StyleableAttrs {
    /**
     * STYLEABLE_1 through STYLEABLE_18 all lie between 0 and 28, exactly the position range of the
     * 29-entry STYLEABLE_ARRAY_1, and no two of them share a value.
     */
    public static final int STYLEABLE_1 = 12;
    public static final int STYLEABLE_2 = 0;
    public static final int STYLEABLE_3 = 1;
    public static final int STYLEABLE_4 = 2;
    public static final int STYLEABLE_5 = 7;
    public static final int STYLEABLE_6 = 3;
    public static final int STYLEABLE_7 = 9;
    public static final int STYLEABLE_8 = 10;
    public static final int STYLEABLE_9 = 13;
    public static final int STYLEABLE_10 = 14;
    public static final int STYLEABLE_11 = 15;
    public static final int STYLEABLE_12 = 20;
    public static final int STYLEABLE_13 = 17;
    public static final int STYLEABLE_14 = 22;
    public static final int STYLEABLE_15 = 25;
    public static final int STYLEABLE_16 = 27;
    public static final int STYLEABLE_17 = 26;
    public static final int STYLEABLE_18 = 28;
    /**
     * STYLEABLE_19, STYLEABLE_20 and STYLEABLE_22 all equal 0. Equal constants compile to the same
     * literal, so code using any of them reads the first entry of whichever array it indexes.
     */
    public static final int STYLEABLE_19 = 0;
    public static final int STYLEABLE_20 = 0;
    public static final int STYLEABLE_21 = 2;
    public static final int STYLEABLE_22 = 0;
    public static final int STYLEABLE_23 = 3;
    public static final int STYLEABLE_24 = 5;
    public static final int STYLEABLE_25 = 4;
    public static final int STYLEABLE_26 = 0;
    public static final int STYLEABLE_27 = 1;
    public static final int STYLEABLE_28 = 1;
    public static final int STYLEABLE_29 = 0;
    public static final int STYLEABLE_30 = 2;
    public static final int STYLEABLE_31 = 3;
    public static final int STYLEABLE_32 = 5;
    public static final int STYLEABLE_33 = 4;
    public static final int STYLEABLE_34 = 6;
    public static final int STYLEABLE_35 = 7;
    public static final int STYLEABLE_36 = 2;
    public static final int STYLEABLE_37 = 1;
    public static final int STYLEABLE_38 = 3;
    public static final int STYLEABLE_39 = 0;
    public static final int STYLEABLE_40 = 2;
    public static final int STYLEABLE_41 = 3;
    /**
     * STYLEABLE_42 to STYLEABLE_48 run from 0 to 6 in step with their numbering, a gap-free span
     * of seven positions, so an array indexed with them needs at least seven entries.
     */
    public static final int STYLEABLE_42 = 0;
    public static final int STYLEABLE_43 = 1;
    public static final int STYLEABLE_44 = 2;
    public static final int STYLEABLE_45 = 3;
    public static final int STYLEABLE_46 = 4;
    public static final int STYLEABLE_47 = 5;
    public static final int STYLEABLE_48 = 6;
    public static final int STYLEABLE_49 = 1;
    public static final int STYLEABLE_50 = 2;
    public static final int STYLEABLE_51 = 3;
    public static final int STYLEABLE_52 = 10;
    public static final int STYLEABLE_53 = 0;
    public static final int STYLEABLE_54 = 0;
    /**
     * STYLEABLE_55 to STYLEABLE_63 hold 116 to 124, past the length of every array here except the
     * 125-entry STYLEABLE_ARRAY_11, whose last position is 124. Read against any other array, they
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_55 = 119;
    public static final int STYLEABLE_56 = 116;
    public static final int STYLEABLE_57 = 117;
    public static final int STYLEABLE_58 = 118;
    public static final int STYLEABLE_59 = 121;
    public static final int STYLEABLE_60 = 120;
    public static final int STYLEABLE_61 = 122;
    public static final int STYLEABLE_62 = 123;
    public static final int STYLEABLE_63 = 124;
    public static final int STYLEABLE_64 = 0;
    public static final int STYLEABLE_65 = 2;
    public static final int STYLEABLE_66 = 1;
    public static final int STYLEABLE_67 = 0;
    public static final int STYLEABLE_68 = 4;
    public static final int STYLEABLE_69 = 3;
    public static final int STYLEABLE_70 = 5;
    public static final int STYLEABLE_71 = 6;
    public static final int STYLEABLE_72 = 7;
    public static final int STYLEABLE_73 = 0;
    public static final int STYLEABLE_74 = 4;
    public static final int STYLEABLE_75 = 1;
    public static final int STYLEABLE_76 = 2;
    /**
     * STYLEABLE_77 and STYLEABLE_78 are both 3, as are STYLEABLE_84 and STYLEABLE_85. The compiler
     * substitutes the same literal for each, so using one name in place of its twin changes
     * nothing at run time.
     */
    public static final int STYLEABLE_77 = 3;
    public static final int STYLEABLE_78 = 3;
    public static final int STYLEABLE_79 = 5;
    public static final int STYLEABLE_80 = 6;
    public static final int STYLEABLE_81 = 7;
    public static final int STYLEABLE_82 = 2;
    public static final int STYLEABLE_83 = 8;
    public static final int STYLEABLE_84 = 3;
    public static final int STYLEABLE_85 = 3;
    public static final int STYLEABLE_86 = 1;
    public static final int STYLEABLE_87 = 3;
    public static final int STYLEABLE_88 = 2;
    public static final int STYLEABLE_89 = 4;
    public static final int STYLEABLE_90 = 0;
    public static final int STYLEABLE_91 = 0;
    public static final int STYLEABLE_92 = 1;
    public static final int STYLEABLE_93 = 2;
    public static final int STYLEABLE_94 = 1;
    public static final int STYLEABLE_95 = 4;
    public static final int STYLEABLE_96 = 5;
    public static final int STYLEABLE_97 = 6;
    public static final int STYLEABLE_98 = 7;
    /**
     * STYLEABLE_99 breaks the small values around it with 115, a position that exists only in the
     * 125-entry STYLEABLE_ARRAY_11.
     */
    public static final int STYLEABLE_99 = 115;
    /**
     * STYLEABLE_100 to STYLEABLE_116 reach 22, so any array they index needs at least 23 entries.
     * STYLEABLE_ARRAY_19 has exactly 23, and STYLEABLE_ARRAY_1, STYLEABLE_ARRAY_27 and
     * STYLEABLE_ARRAY_11 have more.
     */
    public static final int STYLEABLE_100 = 8;
    public static final int STYLEABLE_101 = 9;
    public static final int STYLEABLE_102 = 13;
    public static final int STYLEABLE_103 = 0;
    public static final int STYLEABLE_104 = 10;
    public static final int STYLEABLE_105 = 11;
    public static final int STYLEABLE_106 = 12;
    public static final int STYLEABLE_107 = 14;
    public static final int STYLEABLE_108 = 15;
    public static final int STYLEABLE_109 = 1;
    public static final int STYLEABLE_110 = 16;
    public static final int STYLEABLE_111 = 17;
    public static final int STYLEABLE_112 = 18;
    public static final int STYLEABLE_113 = 20;
    public static final int STYLEABLE_114 = 19;
    public static final int STYLEABLE_115 = 21;
    public static final int STYLEABLE_116 = 22;
    public static final int STYLEABLE_117 = 5;
    public static final int STYLEABLE_118 = 1;
    public static final int STYLEABLE_119 = 7;
    public static final int STYLEABLE_120 = 8;
    public static final int STYLEABLE_121 = 0;
    public static final int STYLEABLE_122 = 2;
    public static final int STYLEABLE_123 = 1;
    public static final int STYLEABLE_124 = 0;
    public static final int STYLEABLE_125 = 2;
    public static final int STYLEABLE_126 = 1;
    public static final int STYLEABLE_127 = 0;
    public static final int STYLEABLE_128 = 1;
    public static final int STYLEABLE_129 = 4;
    public static final int STYLEABLE_130 = 3;
    public static final int STYLEABLE_131 = 5;
    public static final int STYLEABLE_132 = 7;
    public static final int STYLEABLE_133 = 6;
    public static final int STYLEABLE_134 = 8;
    public static final int STYLEABLE_135 = 9;
    public static final int STYLEABLE_136 = 0;
    public static final int STYLEABLE_137 = 1;
    public static final int STYLEABLE_138 = 16;
    public static final int STYLEABLE_139 = 14;
    public static final int STYLEABLE_140 = 11;
    public static final int STYLEABLE_141 = 15;
    public static final int STYLEABLE_142 = 1;
    public static final int STYLEABLE_143 = 2;
    public static final int STYLEABLE_144 = 4;
    public static final int STYLEABLE_145 = 3;
    public static final int STYLEABLE_146 = 6;
    public static final int STYLEABLE_147 = 3;
    public static final int STYLEABLE_148 = 2;
    public static final int STYLEABLE_149 = 4;
    public static final int STYLEABLE_150 = 5;
    public static final int STYLEABLE_151 = 8;
    public static final int STYLEABLE_152 = 6;
    public static final int STYLEABLE_153 = 9;
    public static final int STYLEABLE_154 = 10;
    public static final int STYLEABLE_155 = 13;
    public static final int STYLEABLE_156 = 11;
    public static final int STYLEABLE_157 = 0;
    public static final int STYLEABLE_158 = 10;
    public static final int STYLEABLE_159 = 3;
    public static final int STYLEABLE_160 = 1;
    public static final int STYLEABLE_161 = 4;
    public static final int STYLEABLE_162 = 5;
    public static final int STYLEABLE_163 = 11;
    public static final int STYLEABLE_164 = 12;
    public static final int STYLEABLE_165 = 13;
    public static final int STYLEABLE_166 = 15;
    public static final int STYLEABLE_167 = 14;
    /**
     * STYLEABLE_168 repeats the 14 of STYLEABLE_167 just above it. Since each constant is inlined
     * on its own, changing one leaves the other untouched.
     */
    public static final int STYLEABLE_168 = 14;
    public static final int STYLEABLE_169 = 5;
    public static final int STYLEABLE_170 = 2;
    public static final int STYLEABLE_171 = 3;
    public static final int STYLEABLE_172 = 4;
    public static final int STYLEABLE_173 = 7;
    public static final int STYLEABLE_174 = 6;
    public static final int STYLEABLE_175 = 8;
    public static final int STYLEABLE_176 = 10;
    public static final int STYLEABLE_177 = 9;
    public static final int STYLEABLE_178 = 11;
    public static final int STYLEABLE_179 = 12;
    public static final int STYLEABLE_180 = 19;
    public static final int STYLEABLE_181 = 16;
    public static final int STYLEABLE_182 = 15;
    public static final int STYLEABLE_183 = 17;
    public static final int STYLEABLE_184 = 21;
    public static final int STYLEABLE_185 = 20;
    public static final int STYLEABLE_186 = 22;
    public static final int STYLEABLE_187 = 25;
    public static final int STYLEABLE_188 = 24;
    public static final int STYLEABLE_189 = 26;
    public static final int STYLEABLE_190 = 27;
    public static final int STYLEABLE_191 = 28;
    /**
     * STYLEABLE_192 is 29, the last position of the 30-entry STYLEABLE_ARRAY_27 and past the end
     * of every smaller array. Only STYLEABLE_ARRAY_27 and STYLEABLE_ARRAY_11 are long enough for
     * it.
     */
    public static final int STYLEABLE_192 = 29;
    public static final int STYLEABLE_193 = 7;
    public static final int STYLEABLE_194 = 4;
    public static final int STYLEABLE_195 = 0;
    public static final int STYLEABLE_196 = 1;
    public static final int STYLEABLE_197 = 0;
    public static final int STYLEABLE_198 = 2;
    public static final int STYLEABLE_199 = 0;
    public static final int STYLEABLE_200 = 1;
    public static final int STYLEABLE_201 = 2;
    public static final int STYLEABLE_202 = 8;
    public static final int STYLEABLE_203 = 9;
    public static final int STYLEABLE_204 = 13;
    public static final int STYLEABLE_205 = 12;
    public static final int STYLEABLE_206 = 2;
    public static final int STYLEABLE_207 = 13;
    public static final int STYLEABLE_208 = 10;
    /**
     * STYLEABLE_209, at 114, is again a position that only STYLEABLE_ARRAY_11 contains.
     */
    public static final int STYLEABLE_209 = 114;
    public static final int STYLEABLE_210 = 12;
    public static final int STYLEABLE_211 = 1;
    public static final int STYLEABLE_212 = 0;
    public static final int STYLEABLE_213 = 5;
    public static final int STYLEABLE_214 = 4;
    public static final int STYLEABLE_215 = 18;
    public static final int STYLEABLE_216 = 14;
    public static final int STYLEABLE_217 = 17;
    public static final int STYLEABLE_218 = 18;
    public static final int STYLEABLE_219 = 0;
    /**
     * At 23, STYLEABLE_220 needs an array of at least 24 entries, and only STYLEABLE_ARRAY_1,
     * STYLEABLE_ARRAY_27 and STYLEABLE_ARRAY_11 are that long.
     */
    public static final int STYLEABLE_220 = 23;
    public static final int STYLEABLE_221 = 11;
    public static final int STYLEABLE_222 = 0;
    public static final int STYLEABLE_223 = 13;
    public static final int STYLEABLE_224 = 7;
    /**
     * STYLEABLE_225 is 84, which falls inside only STYLEABLE_ARRAY_11, since every other array has
     * at most 30 entries.
     */
    public static final int STYLEABLE_225 = 84;
    public static final int STYLEABLE_226 = 12;
    public static final int STYLEABLE_227 = 5;
    /**
     * Has 29 ids at positions 0 to 28. Ten also sit in STYLEABLE_ARRAY_27 and five in
     * STYLEABLE_ARRAY_4, at other positions: 2130968802 is at position 3 here but at 5 in
     * STYLEABLE_ARRAY_27. Inserting an id in sorted order shifts every later position by one.
     */
    public static final int[] STYLEABLE_ARRAY_1 = {
        2130968655,
        2130968662,
        2130968663,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130968843,
        2130968859,
        2130968860,
        2130968884,
        2130968967,
        2130968973,
        2130968979,
        2130968980,
        2130968983,
        2130968998,
        2130969012,
        2130969120,
        2130969177,
        2130969219,
        2130969226,
        2130969227,
        2130969313,
        2130969316,
        2130969409,
        2130969419,
    };
    /**
     * Holds one id, so 0 is its only valid position. The same id opens STYLEABLE_ARRAY_16.
     */
    public static final int[] STYLEABLE_ARRAY_2 = {
        16842931,
    };
    /**
     * Likewise holds a single id, so only position 0 can be read.
     */
    public static final int[] STYLEABLE_ARRAY_3 = {
        16843071,
    };
    /**
     * Has six ids, positions 0 to 5. Five are shared with STYLEABLE_ARRAY_1 in the same relative
     * order, and 2130968766 at position 2 is the one found there.
     */
    public static final int[] STYLEABLE_ARRAY_4 = {
        2130968655,
        2130968662,
        2130968766,
        2130968967,
        2130969316,
        2130969419,
    };
    /**
     * Has two ids, so only positions 0 and 1 are valid.
     */
    public static final int[] STYLEABLE_ARRAY_5 = {
        2130968904,
        2130968999,
    };
    /**
     * Has eight ids, positions 0 to 7. Its first id reappears at position 1 of STYLEABLE_ARRAY_30.
     */
    public static final int[] STYLEABLE_ARRAY_6 = {
        16842994,
        2130968710,
        2130968711,
        2130969109,
        2130969110,
        2130969174,
        2130969274,
        2130969276,
    };
    /**
     * Has four ids, positions 0 to 3.
     */
    public static final int[] STYLEABLE_ARRAY_7 = {
        16843033,
        2130969290,
        2130969407,
        2130969408,
    };
    /**
     * Has four ids. Its first id, 16843074, is at position 2 in STYLEABLE_ARRAY_25.
     */
    public static final int[] STYLEABLE_ARRAY_8 = {
        16843074,
        2130969404,
        2130969405,
        2130969406,
    };
    /**
     * Has seven ids, positions 0 to 6. It opens with 16842804, which also opens
     * STYLEABLE_ARRAY_10.
     */
    public static final int[] STYLEABLE_ARRAY_9 = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667,
    };
    /**
     * Has 21 ids, positions 0 to 20. Its last four also close STYLEABLE_ARRAY_26, shifted:
     * 2130968949 is at position 15 here and at 12 there.
     */
    public static final int[] STYLEABLE_ARRAY_10 = {
        16842804,
        2130968649,
        2130968650,
        2130968651,
        2130968652,
        2130968653,
        2130968868,
        2130968869,
        2130968870,
        2130968871,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968927,
        2130968949,
        2130968957,
        2130969033,
        2130969103,
        2130969357,
        2130969385,
    };
    /**
     * The largest array, with 125 ids at positions 0 to 124, and the only one any position above
     * 29 can index. 16842926 is at position 1 here but at position 0 in STYLEABLE_ARRAY_20.
     */
    public static final int[] STYLEABLE_ARRAY_11 = {
        16842839,
        16842926,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968610,
        2130968611,
        2130968612,
        2130968613,
        2130968614,
        2130968615,
        2130968616,
        2130968617,
        2130968618,
        2130968619,
        2130968620,
        2130968621,
        2130968622,
        2130968623,
        2130968624,
        2130968625,
        2130968626,
        2130968630,
        2130968631,
        2130968632,
        2130968633,
        2130968634,
        2130968648,
        2130968685,
        2130968703,
        2130968704,
        2130968705,
        2130968706,
        2130968707,
        2130968712,
        2130968713,
        2130968729,
        2130968736,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968776,
        2130968777,
        2130968778,
        2130968785,
        2130968786,
        2130968792,
        2130968815,
        2130968856,
        2130968857,
        2130968858,
        2130968861,
        2130968863,
        2130968878,
        2130968879,
        2130968881,
        2130968882,
        2130968883,
        2130968979,
        2130968992,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969197,
        2130969198,
        2130969199,
        2130969218,
        2130969220,
        2130969239,
        2130969241,
        2130969242,
        2130969243,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969286,
        2130969287,
        2130969324,
        2130969368,
        2130969370,
        2130969371,
        2130969372,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969380,
        2130969381,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969451,
        2130969467,
        2130969468,
        2130969469,
        2130969470,
        2130969471,
        2130969472,
        2130969473,
        2130969474,
        2130969475,
        2130969476,
    };
    /**
     * Holds a single id, so only position 0 is valid.
     */
    public static final int[] STYLEABLE_ARRAY_12 = {
        2130968635,
    };
    /**
     * Has four ids, positions 0 to 3.
     */
    public static final int[] STYLEABLE_ARRAY_13 = {
        16843015,
        2130968708,
        2130968714,
        2130968715,
    };
    /**
     * Has eight ids, positions 0 to 7, none found in another array.
     */
    public static final int[] STYLEABLE_ARRAY_14 = {
        2130968645,
        2130968646,
        2130968669,
        2130968771,
        2130968872,
        2130968961,
        2130969285,
        2130969394,
    };
    /**
     * Has nine ids, positions 0 to 8. 16842927 leads both this array and STYLEABLE_ARRAY_27.
     */
    public static final int[] STYLEABLE_ARRAY_15 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968860,
        2130968862,
        2130969153,
        2130969270,
    };
    /**
     * Has four ids, positions 0 to 3.
     */
    public static final int[] STYLEABLE_ARRAY_16 = {
        16842931,
        16842996,
        16842997,
        16843137,
    };
    /**
     * Has two ids, positions 0 and 1.
     */
    public static final int[] STYLEABLE_ARRAY_17 = {
        16843436,
        16843437,
    };
    /**
     * Has six ids. The first five also appear in STYLEABLE_ARRAY_19, at positions 1, 2, 4, 5 and 6
     * rather than 0 to 4.
     */
    public static final int[] STYLEABLE_ARRAY_18 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232,
    };
    /**
     * Has 23 ids, positions 0 to 22.
     */
    public static final int[] STYLEABLE_ARRAY_19 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968609,
        2130968627,
        2130968629,
        2130968637,
        2130968801,
        2130968989,
        2130968990,
        2130969181,
        2130969269,
        2130969426,
    };
    /**
     * Has nine ids, positions 0 to 8.
     */
    public static final int[] STYLEABLE_ARRAY_20 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969224,
        2130969311,
    };
    /**
     * Has three ids. 16843126 is at position 0 here and at position 1 in STYLEABLE_ARRAY_24.
     */
    public static final int[] STYLEABLE_ARRAY_21 = {
        16843126,
        16843465,
        2130969188,
    };
    /**
     * Has two ids, positions 0 and 1.
     */
    public static final int[] STYLEABLE_ARRAY_22 = {
        2130969190,
        2130969196,
    };
    /**
     * Has 17 ids, positions 0 to 16. 16842970 is at position 0 here but at 1 in
     * STYLEABLE_ARRAY_28.
     */
    public static final int[] STYLEABLE_ARRAY_23 = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968759,
        2130968793,
        2130968851,
        2130968963,
        2130968991,
        2130969034,
        2130969237,
        2130969238,
        2130969257,
        2130969258,
        2130969312,
        2130969320,
        2130969453,
    };
    /**
     * Has five ids. Its last, 2130969219, is at position 4 here, 22 in STYLEABLE_ARRAY_1 and 17 in
     * STYLEABLE_ARRAY_27.
     */
    public static final int[] STYLEABLE_ARRAY_24 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969219,
    };
    /**
     * Has 14 ids, positions 0 to 13.
     */
    public static final int[] STYLEABLE_ARRAY_25 = {
        16843044,
        16843045,
        16843074,
        2130969273,
        2130969288,
        2130969322,
        2130969323,
        2130969325,
        2130969398,
        2130969399,
        2130969400,
        2130969431,
        2130969436,
        2130969437,
    };
    /**
     * Has 16 ids, positions 0 to 15.
     */
    public static final int[] STYLEABLE_ARRAY_26 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968949,
        2130968957,
        2130969357,
        2130969385,
    };
    /**
     * Has 30 ids, positions 0 to 29, second in size only to STYLEABLE_ARRAY_11.
     */
    public static final int[] STYLEABLE_ARRAY_27 = {
        16842927,
        16843072,
        2130968709,
        2130968767,
        2130968768,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130969120,
        2130969121,
        2130969144,
        2130969154,
        2130969175,
        2130969176,
        2130969219,
        2130969313,
        2130969314,
        2130969315,
        2130969409,
        2130969411,
        2130969412,
        2130969413,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
    };
    /**
     * Has five ids, positions 0 to 4.
     */
    public static final int[] STYLEABLE_ARRAY_28 = {
        16842752,
        16842970,
        2130969192,
        2130969195,
        2130969392,
    };
    /**
     * Has three ids, positions 0 to 2.
     */
    public static final int[] STYLEABLE_ARRAY_29 = {
        16842964,
        2130968664,
        2130968665,
    };
    /**
     * Has three ids, positions 0 to 2. Its first id is also the third entry of STYLEABLE_ARRAY_18.
     */
    public static final int[] STYLEABLE_ARRAY_30 = {
        16842960,
        16842994,
        16842995,
    };
}
