/*
 * Provides only static data and no behavior: 386 named int constants, each between 0 and 61, and
 * 45 int arrays of large id values. The constants serve as positions into the arrays, so a reader
 * picks an array and indexes it with a constant. No method here ties a given constant to a given
 * array, so that pairing is kept by the code that reads them. Nothing is computed beyond the array
 * initializers, which run once when the class is first initialized, so there is no shared mutable
 * state here and no required call order.
 */
package app.picker.res;

// Styleable attribute index constants and attribute id arrays.
public final class ResourceIds {

    /**
     * value1 through value8 take each of 0 to 7 exactly once, matching the eight entries of
     * array1. Every index constant is a compile-time constant, so javac copies its number into
     * each class that reads it. Changing a value here therefore reaches those readers only when
     * they are recompiled.
     */
    public static final int value1 = 7;
    public static final int value2 = 0;
    public static final int value3 = 1;
    public static final int value4 = 2;
    public static final int value5 = 4;
    public static final int value6 = 3;
    public static final int value7 = 5;
    public static final int value8 = 6;
    /**
     * value9 and value10 are 0 and 1, the only two positions that array2 offers.
     */
    public static final int value9 = 0;
    public static final int value10 = 1;
    /**
     * Values repeat freely from here on (value17 is 2, like value13), so two constants holding the
     * same number do not show that they belong together; tell them apart by name, not by value.
     */
    public static final int value11 = 0;
    public static final int value12 = 1;
    public static final int value13 = 2;
    public static final int value14 = 4;
    public static final int value15 = 3;
    public static final int value16 = 5;
    public static final int value17 = 2;
    public static final int value18 = 6;
    public static final int value19 = 0;
    public static final int value20 = 1;
    public static final int value21 = 4;
    public static final int value22 = 3;
    public static final int value23 = 5;
    public static final int value24 = 7;
    public static final int value25 = 6;
    public static final int value26 = 8;
    public static final int value27 = 9;
    public static final int value28 = 8;
    public static final int value29 = 1;
    public static final int value30 = 10;
    /**
     * Many constants are 0. Index 0 exists in every array, since none is empty: the shortest, such
     * as array15, array20 and array42, hold one entry each.
     */
    public static final int value31 = 0;
    public static final int value32 = 2;
    public static final int value33 = 3;
    public static final int value34 = 5;
    public static final int value35 = 4;
    public static final int value36 = 6;
    public static final int value37 = 7;
    public static final int value38 = 10;
    public static final int value39 = 9;
    public static final int value40 = 11;
    public static final int value41 = 0;
    public static final int value42 = 2;
    public static final int value43 = 3;
    public static final int value44 = 4;
    public static final int value45 = 5;
    public static final int value46 = 6;
    public static final int value47 = 7;
    public static final int value48 = 8;
    public static final int value49 = 9;
    public static final int value50 = 10;
    public static final int value51 = 11;
    public static final int value52 = 3;
    public static final int value53 = 0;
    /**
     * Index 17 needs an array of at least 18 entries. That holds only for array8, array21,
     * array31, array36, array40 and array43. array10 and array14 have exactly 17 entries, so 17
     * would run past their end.
     */
    public static final int value54 = 17;
    public static final int value55 = 0;
    public static final int value56 = 7;
    /**
     * At 32, this constant fits only array8 (41 entries) and array43 (62 entries). Every other
     * array is 25 entries long or shorter.
     */
    public static final int value57 = 32;
    public static final int value58 = 23;
    public static final int value59 = 20;
    public static final int value60 = 21;
    public static final int value61 = 22;
    public static final int value62 = 25;
    public static final int value63 = 24;
    public static final int value64 = 26;
    public static final int value65 = 27;
    public static final int value66 = 28;
    public static final int value67 = 30;
    public static final int value68 = 31;
    /**
     * 40 is the last valid position of array8, whose 41 entries run from 0 to 40. Apart from that
     * it fits only array43.
     */
    public static final int value69 = 40;
    public static final int value70 = 36;
    public static final int value71 = 33;
    public static final int value72 = 38;
    public static final int value73 = 0;
    public static final int value74 = 1;
    public static final int value75 = 2;
    public static final int value76 = 4;
    public static final int value77 = 3;
    public static final int value78 = 5;
    public static final int value79 = 29;
    public static final int value80 = 1;
    public static final int value81 = 6;
    public static final int value82 = 0;
    public static final int value83 = 35;
    public static final int value84 = 2;
    public static final int value85 = 3;
    public static final int value86 = 4;
    public static final int value87 = 34;
    public static final int value88 = 5;
    public static final int value89 = 6;
    public static final int value90 = 3;
    /**
     * 16 is the last position in array10 and array14 (17 entries each). It is one past the end of
     * array41, which has 16 entries.
     */
    public static final int value91 = 16;
    public static final int value92 = 14;
    public static final int value93 = 8;
    public static final int value94 = 15;
    public static final int value95 = 12;
    public static final int value96 = 1;
    public static final int value97 = 10;
    public static final int value98 = 1;
    public static final int value99 = 2;
    /**
     * 39 is the second-to-last slot of array8 and otherwise fits only array43.
     */
    public static final int value100 = 39;
    public static final int value101 = 4;
    public static final int value102 = 0;
    public static final int value103 = 0;
    public static final int value104 = 1;
    public static final int value105 = 19;
    public static final int value106 = 0;
    public static final int value107 = 4;
    public static final int value108 = 13;
    public static final int value109 = 1;
    public static final int value110 = 2;
    public static final int value111 = 3;
    public static final int value112 = 9;
    public static final int value113 = 5;
    public static final int value114 = 6;
    public static final int value115 = 11;
    public static final int value116 = 7;
    public static final int value117 = 8;
    public static final int value118 = 9;
    public static final int value119 = 11;
    public static final int value120 = 10;
    public static final int value121 = 12;
    public static final int value122 = 15;
    public static final int value123 = 0;
    public static final int value124 = 0;
    public static final int value125 = 1;
    public static final int value126 = 0;
    public static final int value127 = 1;
    public static final int value128 = 1;
    public static final int value129 = 2;
    public static final int value130 = 0;
    public static final int value131 = 1;
    public static final int value132 = 2;
    public static final int value133 = 1;
    public static final int value134 = 0;
    public static final int value135 = 2;
    public static final int value136 = 3;
    public static final int value137 = 0;
    public static final int value138 = 9;
    /**
     * array41 has 16 entries, so 15 is its final position. For any array of 15 entries or fewer,
     * it would be out of range.
     */
    public static final int value139 = 15;
    public static final int value140 = 6;
    public static final int value141 = 4;
    public static final int value142 = 1;
    public static final int value143 = 5;
    public static final int value144 = 7;
    public static final int value145 = 9;
    public static final int value146 = 10;
    public static final int value147 = 12;
    public static final int value148 = 11;
    public static final int value149 = 13;
    public static final int value150 = 3;
    public static final int value151 = 19;
    public static final int value152 = 16;
    public static final int value153 = 20;
    public static final int value154 = 2;
    public static final int value155 = 0;
    public static final int value156 = 1;
    public static final int value157 = 4;
    public static final int value158 = 2;
    public static final int value159 = 5;
    public static final int value160 = 6;
    public static final int value161 = 2;
    public static final int value162 = 7;
    public static final int value163 = 0;
    public static final int value164 = 1;
    public static final int value165 = 3;
    public static final int value166 = 4;
    public static final int value167 = 5;
    public static final int value168 = 7;
    public static final int value169 = 6;
    public static final int value170 = 8;
    public static final int value171 = 0;
    public static final int value172 = 2;
    public static final int value173 = 0;
    public static final int value174 = 1;
    public static final int value175 = 4;
    public static final int value176 = 3;
    public static final int value177 = 8;
    public static final int value178 = 9;
    public static final int value179 = 0;
    public static final int value180 = 1;
    public static final int value181 = 1;
    public static final int value182 = 0;
    public static final int value183 = 1;
    public static final int value184 = 0;
    public static final int value185 = 2;
    public static final int value186 = 1;
    public static final int value187 = 0;
    public static final int value188 = 1;
    public static final int value189 = 2;
    public static final int value190 = 15;
    public static final int value191 = 4;
    public static final int value192 = 5;
    public static final int value193 = 4;
    public static final int value194 = 6;
    public static final int value195 = 8;
    public static final int value196 = 7;
    public static final int value197 = 9;
    public static final int value198 = 11;
    public static final int value199 = 10;
    public static final int value200 = 12;
    public static final int value201 = 13;
    public static final int value202 = 19;
    public static final int value203 = 17;
    public static final int value204 = 16;
    public static final int value205 = 18;
    /**
     * 20 is the last index of array21 and array31, which have 21 entries each. It also fits
     * array8, array40 and array43, but not array36, whose 19 entries stop at 18.
     */
    public static final int value206 = 20;
    public static final int value207 = 0;
    public static final int value208 = 0;
    public static final int value209 = 3;
    public static final int value210 = 0;
    public static final int value211 = 5;
    public static final int value212 = 2;
    public static final int value213 = 1;
    public static final int value214 = 3;
    public static final int value215 = 4;
    public static final int value216 = 6;
    public static final int value217 = 5;
    public static final int value218 = 7;
    public static final int value219 = 8;
    public static final int value220 = 2;
    public static final int value221 = 11;
    public static final int value222 = 4;
    public static final int value223 = 3;
    public static final int value224 = 0;
    public static final int value225 = 2;
    public static final int value226 = 5;
    public static final int value227 = 6;
    public static final int value228 = 8;
    public static final int value229 = 7;
    public static final int value230 = 9;
    public static final int value231 = 10;
    public static final int value232 = 6;
    public static final int value233 = 13;
    public static final int value234 = 12;
    public static final int value235 = 14;
    public static final int value236 = 16;
    public static final int value237 = 15;
    public static final int value238 = 17;
    public static final int value239 = 18;
    public static final int value240 = 0;
    public static final int value241 = 1;
    public static final int value242 = 2;
    public static final int value243 = 6;
    public static final int value244 = 3;
    public static final int value245 = 4;
    public static final int value246 = 5;
    public static final int value247 = 7;
    public static final int value248 = 0;
    public static final int value249 = 1;
    public static final int value250 = 0;
    public static final int value251 = 2;
    public static final int value252 = 5;
    public static final int value253 = 1;
    public static final int value254 = 2;
    public static final int value255 = 3;
    public static final int value256 = 10;
    public static final int value257 = 6;
    public static final int value258 = 9;
    public static final int value259 = 9;
    public static final int value260 = 10;
    public static final int value261 = 11;
    public static final int value262 = 12;
    public static final int value263 = 8;
    public static final int value264 = 13;
    public static final int value265 = 14;
    public static final int value266 = 4;
    public static final int value267 = 15;
    public static final int value268 = 17;
    public static final int value269 = 18;
    public static final int value270 = 20;
    public static final int value271 = 19;
    public static final int value272 = 21;
    public static final int value273 = 22;
    public static final int value274 = 3;
    public static final int value275 = 23;
    public static final int value276 = 16;
    /**
     * 24 is the last index of array40 (25 entries). From 25 upward, only array8 and array43 are
     * long enough.
     */
    public static final int value277 = 24;
    public static final int value278 = 9;
    public static final int value279 = 0;
    public static final int value280 = 0;
    public static final int value281 = 3;
    public static final int value282 = 2;
    public static final int value283 = 1;
    public static final int value284 = 4;
    public static final int value285 = 6;
    public static final int value286 = 5;
    public static final int value287 = 7;
    public static final int value288 = 0;
    public static final int value289 = 12;
    public static final int value290 = 10;
    public static final int value291 = 14;
    public static final int value292 = 0;
    public static final int value293 = 1;
    public static final int value294 = 3;
    public static final int value295 = 2;
    public static final int value296 = 4;
    public static final int value297 = 5;
    public static final int value298 = 7;
    public static final int value299 = 7;
    public static final int value300 = 6;
    public static final int value301 = 8;
    public static final int value302 = 9;
    public static final int value303 = 10;
    public static final int value304 = 11;
    public static final int value305 = 12;
    public static final int value306 = 14;
    public static final int value307 = 13;
    public static final int value308 = 15;
    public static final int value309 = 16;
    /**
     * From here to value345, most constants are above 24. Those from 25 to 40 fit only array8 or
     * array43, and those above 40 fit array43 alone. Reading one of these against a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int value310 = 30;
    public static final int value311 = 21;
    public static final int value312 = 18;
    public static final int value313 = 19;
    public static final int value314 = 20;
    public static final int value315 = 22;
    public static final int value316 = 24;
    public static final int value317 = 27;
    public static final int value318 = 26;
    public static final int value319 = 29;
    public static final int value320 = 34;
    public static final int value321 = 31;
    public static final int value322 = 33;
    public static final int value323 = 35;
    public static final int value324 = 36;
    public static final int value325 = 37;
    public static final int value326 = 39;
    public static final int value327 = 40;
    /**
     * 44 is beyond array8's last index of 40, so array43 is the only array that can be read at
     * this position.
     */
    public static final int value328 = 44;
    public static final int value329 = 9;
    public static final int value330 = 41;
    public static final int value331 = 42;
    public static final int value332 = 43;
    public static final int value333 = 45;
    public static final int value334 = 18;
    public static final int value335 = 46;
    public static final int value336 = 49;
    public static final int value337 = 51;
    public static final int value338 = 50;
    public static final int value339 = 54;
    public static final int value340 = 55;
    public static final int value341 = 59;
    public static final int value342 = 57;
    public static final int value343 = 58;
    /**
     * 61 is the largest index constant. It equals the last index of array43, which has 62 entries,
     * so no constant reaches beyond the longest array.
     */
    public static final int value344 = 61;
    public static final int value345 = 60;
    /**
     * value346 to value349 form the run 0, 1, 2, 3. These four positions exist in every array of
     * at least four entries.
     */
    public static final int value346 = 0;
    public static final int value347 = 1;
    public static final int value348 = 2;
    public static final int value349 = 3;
    public static final int value350 = 0;
    public static final int value351 = 1;
    public static final int value352 = 2;
    public static final int value353 = 5;
    public static final int value354 = 4;
    public static final int value355 = 8;
    /**
     * 48 lies above 40, so like the other high values it is in range only for array43.
     */
    public static final int value356 = 48;
    public static final int value357 = 2;
    public static final int value358 = 16;
    public static final int value359 = 14;
    public static final int value360 = 15;
    public static final int value361 = 32;
    public static final int value362 = 1;
    public static final int value363 = 25;
    public static final int value364 = 23;
    public static final int value365 = 1;
    public static final int value366 = 47;
    public static final int value367 = 38;
    /**
     * 14 fits every array of at least 15 entries. These are array8, array10, array14, array21,
     * array31, array36, array40, array41 and array43.
     */
    public static final int value368 = 14;
    public static final int value369 = 7;
    public static final int value370 = 56;
    public static final int value371 = 8;
    public static final int value372 = 11;
    public static final int value373 = 12;
    public static final int value374 = 13;
    public static final int value375 = 28;
    public static final int value376 = 8;
    public static final int value377 = 0;
    public static final int value378 = 8;
    public static final int value379 = 14;
    public static final int value380 = 3;
    public static final int value381 = 6;
    public static final int value382 = 1;
    public static final int value383 = 17;
    public static final int value384 = 3;
    public static final int value385 = 2;
    public static final int value386 = 16;
    /**
     * Every array lists its ids in strictly ascending order with no repeats, which is the order
     * Arrays.binarySearch requires to find an entry. Adding an id out of order would make such a
     * search miss it or return a wrong position. Because of this order, any eight-digit values
     * come before the ten-digit ones, as here, where three eight-digit ids lead.
     */
    public static final int[] array1 = {
            16842964, 16843919, 16844096, 2130968884, 2130968905, 2130969100, 2130969101, 2130969307
    };
    /**
     * static final fixes only which array object the field refers to. The elements themselves can
     * still be assigned, and because every reader shares this one instance, any such write would
     * be seen by all of them.
     */
    public static final int[] array2 = {2130969097, 2130969098};
    /**
     * Seven entries, so positions 0 to 6, and all of them are ten-digit values.
     */
    public static final int[] array3 = {2130968656, 2130968666, 2130968668, 2130968981, 2130969145, 2130969180, 2130969450};
    /**
     * Eleven entries. Its last three ids are the same as the whole of array18, but the two arrays
     * are separate objects and share no storage.
     */
    public static final int[] array4 = {
            2130968664, 2130968884, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919,
            2130968974, 2130969191, 2130969193, 2130969194
    };
    /**
     * Twelve entries, so positions 0 to 11. Its first id is the same as the first id of array4.
     */
    public static final int[] array5 = {
            2130968664, 2130968884, 2130969004, 2130969007, 2130969009, 2130969010, 2130969013,
            2130969025, 2130969026, 2130969027, 2130969032, 2130969154
    };
    /**
     * Thirteen entries, positions 0 to 12, the same length as array7. A single eight-digit id
     * leads, followed by ten-digit ones.
     */
    public static final int[] array6 = {
            16843840, 2130968664, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681,
            2130968682, 2130968683, 2130968962, 2130969264, 2130969267
    };
    public static final int[] array7 = {
            16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726,
            2130968808, 2130968809, 2130968810, 2130968811, 2130968812
    };
    /**
     * Forty-one entries, positions 0 to 40. It is the second longest array after array43, and the
     * only other one that can be read at positions from 25 to 40.
     */
    public static final int[] array8 = {
            16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968732, 2130968733,
            2130968734, 2130968735, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743,
            2130968744, 2130968745, 2130968746, 2130968747, 2130968752, 2130968753, 2130968754, 2130968756,
            2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968896,
            2130968972, 2130968984, 2130968988, 2130969250, 2130969264, 2130969267, 2130969271, 2130969382,
            2130969386
    };
    /**
     * Seven entries, all ten-digit values. Its last two match the last two of array22.
     */
    public static final int[] array9 = {2130968731, 2130968748, 2130968749, 2130968750, 2130969263, 2130969277, 2130969278};
    /**
     * Seventeen entries, so the highest usable index is 16.
     */
    public static final int[] array10 = {
            2130968769, 2130968770, 2130968813, 2130968906, 2130968907, 2130968908, 2130968909,
            2130968910, 2130968911, 2130968912, 2130969148, 2130969254, 2130969256, 2130969308, 2130969409,
            2130969410, 2130969420
    };
    public static final int[] array11 = {2130969041, 2130969042};
    /**
     * Five entries. All five ids also appear in array14 and array21, which are longer and contain
     * more ids besides these.
     */
    public static final int[] array12 = {2130968884, 2130968913, 2130968972, 2130969271, 2130969275};
    public static final int[] array13 = {2130968673, 2130968674};
    /**
     * Seventeen entries, the same length as array10, and the highest index is 16. It begins with a
     * single eight-digit id.
     */
    public static final int[] array14 = {
            16842766, 2130968664, 2130968665, 2130968684, 2130968884, 2130968896, 2130968920,
            2130968921, 2130968972, 2130968982, 2130969147, 2130969225, 2130969250, 2130969264, 2130969267,
            2130969271, 2130969447
    };
    /**
     * Holds one id, equal to the first entry of array13. Only index 0 is valid, and any other
     * constant throws ArrayIndexOutOfBoundsException here.
     */
    public static final int[] array15 = {2130968673};
    public static final int[] array16 = {2130969021, 2130969104};
    /**
     * Three entries: two eight-digit ids and one ten-digit id, in ascending order.
     */
    public static final int[] array17 = {16843017, 16843264, 2130968959};
    public static final int[] array18 = {2130969191, 2130969193, 2130969194};
    /**
     * Four consecutive ids in steps of one, so positions 0 to 3.
     */
    public static final int[] array19 = {2130968657, 2130968658, 2130968659, 2130968660};
    public static final int[] array20 = {16843296};
    /**
     * Twenty-one entries, positions 0 to 20. Six eight-digit ids come first, then fifteen
     * ten-digit ones.
     */
    public static final int[] array21 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665,
            2130968822, 2130968884, 2130968983, 2130968985, 2130968986, 2130968987, 2130968989, 2130968990,
            2130969250, 2130969264, 2130969267, 2130969309, 2130969310
    };
    public static final int[] array22 = {2130968730, 2130969263, 2130969278};
    /**
     * Nine entries. Its last id, 2130969479, is the largest value in any array here and is still
     * below Integer.MAX_VALUE (2147483647), so every literal fits in an int.
     */
    public static final int[] array23 = {
            16843277, 2130968846, 2130968847, 2130968848, 2130968849, 2130969240, 2130969477,
            2130969478, 2130969479
    };
    /**
     * Ten entries. The same four eight-digit ids open array21, though at positions 1 to 4 there
     * rather than 0 to 3 here.
     */
    public static final int[] array24 = {
            16843191, 16843192, 16843193, 16843194, 2130969005, 2130969014, 2130969015, 2130969022,
            2130969023, 2130969027
    };
    /**
     * Ten entries, positions 0 to 9. It starts with one eight-digit id, which array21 also
     * contains.
     */
    public static final int[] array25 = {
            16843237, 2130968723, 2130968732, 2130968734, 2130969250, 2130969264, 2130969267,
            2130969302, 2130969309, 2130969310
    };
    /**
     * Holds the same two ids as array27 but is a distinct array. Comparing the two with == gives
     * false, while Arrays.equals gives true. array38 holds only the second of these ids.
     */
    public static final int[] array26 = {2130968714, 2130969448};
    public static final int[] array27 = {2130968714, 2130969448};
    /**
     * Two entries that match the first two entries of array35.
     */
    public static final int[] array28 = {2130969264, 2130969267};
    /**
     * Its two ids are the last two of array30. So position 0 here corresponds to position 1 there,
     * and position 1 to position 2.
     */
    public static final int[] array29 = {16844159, 2130969103};
    public static final int[] array30 = {16842804, 16844159, 2130969103};
    /**
     * Twenty-one entries, the same length as array21, so the highest index is 20.
     */
    public static final int[] array31 = {
            16842964, 16842973, 16843039, 2130968884, 2130968966, 2130969004, 2130969006, 2130969008,
            2130969009, 2130969010, 2130969011, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018,
            2130969019, 2130969020, 2130969024, 2130969027, 2130969154
    };
    public static final int[] array32 = {2130969000};
    public static final int[] array33 = {2130968680};
    /**
     * Ten entries, positions 0 to 9, all ten-digit values.
     */
    public static final int[] array34 = {
            2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968823, 2130968824,
            2130968825, 2130968826, 2130968827
    };
    public static final int[] array35 = {2130969264, 2130969267, 2130969309, 2130969310};
    /**
     * Nineteen entries, positions 0 to 18. Constants of 19 or more would run past its end.
     */
    public static final int[] array36 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130968964, 2130968965, 2130969030,
            2130969031, 2130969395, 2130969396, 2130969397, 2130969401, 2130969402, 2130969403, 2130969432,
            2130969433, 2130969434, 2130969435
    };
    /**
     * Eight entries, the same length as array1. Its positions 0 to 7 line up with the range
     * covered by value1 through value8.
     */
    public static final int[] array37 = {
            16843039, 2130968628, 2130968640, 2130968661, 2130968664, 2130968665, 2130968884,
            2130969143
    };
    public static final int[] array38 = {2130969448};
    /**
     * Three entries, all eight-digit values.
     */
    public static final int[] array39 = {16842754, 16842994, 16843087};
    /**
     * Twenty-five entries, positions 0 to 24. The ids rise in steps of one, except between
     * 2130969347 and 2130969349, where one value is skipped.
     */
    public static final int[] array40 = {
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
            2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969349, 2130969350,
            2130969351
    };
    /**
     * Sixteen entries, positions 0 to 15. The first twelve are eight-digit values, and the last
     * four are ten-digit values.
     */
    public static final int[] array41 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968949, 2130968957, 2130969357, 2130969385
    };
    public static final int[] array42 = {2130969383};
    /**
     * Sixty-two entries, positions 0 to 61, making it the longest array. It is the only one that
     * admits the constants above 40, up to value344 at 61.
     */
    public static final int[] array43 = {
            16842766, 16842906, 16843088, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695,
            2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968828, 2130968829,
            2130968830, 2130968831, 2130968832, 2130968833, 2130968887, 2130968888, 2130968889, 2130968890,
            2130968891, 2130968892, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902,
            2130968903, 2130968968, 2130968969, 2130968970, 2130968971, 2130968975, 2130968976, 2130968977,
            2130968978, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969213, 2130969214,
            2130969215, 2130969221, 2130969222, 2130969223, 2130969264, 2130969267, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969317, 2130969318, 2130969319
    };
    /**
     * Three entries. Its first id also opens array8 and array45.
     */
    public static final int[] array44 = {16842804, 2130968894, 2130968895};
    /**
     * Seven entries. Only the last is a ten-digit value, and the same id appears in several other
     * arrays, such as array4 and array5.
     */
    public static final int[] array45 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};
}
