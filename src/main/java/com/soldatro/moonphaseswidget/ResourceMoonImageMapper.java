/*
 * Translates moon frame identifiers into Android drawable resource ids in two separate ways. One
 * is by position, through a 235-entry static array. The other is by exact name, through a string
 * switch. Array position i and the name "moon_frames_" followed by i padded to three digits give
 * the same drawable for every i from 0 to 234. An array read with a bad index throws, while the
 * name lookup never fails on a non-null string and falls back to frame 128 instead; neither path
 * keeps state beyond the array, and no call order is required.
 */
package com.soldatro.moonphaseswidget;

/**
 * Maps moon frame resource names to their drawable ids.
 */
public class ResourceMoonImageMapper {

    /**
     * Ordered table where the element at index i is the id of moon_frames_i, so a frame number
     * becomes an id with a plain array read. Valid indices run from 0 to 234 (length 235): index 0
     * gives moon_frames_000 and index 234 gives moon_frames_234. Index 235 or -1 throws
     * ArrayIndexOutOfBoundsException rather than taking the fallback that getResourceId applies.
     * The field is public, static and not final, so any code can replace the array or overwrite
     * entries, and getResourceId never sees such changes because it does not read this array.
     */
    public static int[] resourceIdsArray = new int []{
            R.drawable.moon_frames_000,
            R.drawable.moon_frames_001,
            R.drawable.moon_frames_002,
            R.drawable.moon_frames_003,
            R.drawable.moon_frames_004,
            R.drawable.moon_frames_005,
            R.drawable.moon_frames_006,
            R.drawable.moon_frames_007,
            R.drawable.moon_frames_008,
            R.drawable.moon_frames_009,
            R.drawable.moon_frames_010,
            R.drawable.moon_frames_011,
            R.drawable.moon_frames_012,
            R.drawable.moon_frames_013,
            R.drawable.moon_frames_014,
            R.drawable.moon_frames_015,
            R.drawable.moon_frames_016,
            R.drawable.moon_frames_017,
            R.drawable.moon_frames_018,
            R.drawable.moon_frames_019,
            R.drawable.moon_frames_020,
            R.drawable.moon_frames_021,
            R.drawable.moon_frames_022,
            R.drawable.moon_frames_023,
            R.drawable.moon_frames_024,
            R.drawable.moon_frames_025,
            R.drawable.moon_frames_026,
            R.drawable.moon_frames_027,
            R.drawable.moon_frames_028,
            R.drawable.moon_frames_029,
            R.drawable.moon_frames_030,
            R.drawable.moon_frames_031,
            R.drawable.moon_frames_032,
            R.drawable.moon_frames_033,
            R.drawable.moon_frames_034,
            R.drawable.moon_frames_035,
            R.drawable.moon_frames_036,
            R.drawable.moon_frames_037,
            R.drawable.moon_frames_038,
            R.drawable.moon_frames_039,
            R.drawable.moon_frames_040,
            R.drawable.moon_frames_041,
            R.drawable.moon_frames_042,
            R.drawable.moon_frames_043,
            R.drawable.moon_frames_044,
            R.drawable.moon_frames_045,
            R.drawable.moon_frames_046,
            R.drawable.moon_frames_047,
            R.drawable.moon_frames_048,
            R.drawable.moon_frames_049,
            R.drawable.moon_frames_050,
            R.drawable.moon_frames_051,
            R.drawable.moon_frames_052,
            R.drawable.moon_frames_053,
            R.drawable.moon_frames_054,
            R.drawable.moon_frames_055,
            R.drawable.moon_frames_056,
            R.drawable.moon_frames_057,
            R.drawable.moon_frames_058,
            R.drawable.moon_frames_059,
            R.drawable.moon_frames_060,
            R.drawable.moon_frames_061,
            R.drawable.moon_frames_062,
            R.drawable.moon_frames_063,
            R.drawable.moon_frames_064,
            R.drawable.moon_frames_065,
            R.drawable.moon_frames_066,
            R.drawable.moon_frames_067,
            R.drawable.moon_frames_068,
            R.drawable.moon_frames_069,
            R.drawable.moon_frames_070,
            R.drawable.moon_frames_071,
            R.drawable.moon_frames_072,
            R.drawable.moon_frames_073,
            R.drawable.moon_frames_074,
            R.drawable.moon_frames_075,
            R.drawable.moon_frames_076,
            R.drawable.moon_frames_077,
            R.drawable.moon_frames_078,
            R.drawable.moon_frames_079,
            R.drawable.moon_frames_080,
            R.drawable.moon_frames_081,
            R.drawable.moon_frames_082,
            R.drawable.moon_frames_083,
            R.drawable.moon_frames_084,
            R.drawable.moon_frames_085,
            R.drawable.moon_frames_086,
            R.drawable.moon_frames_087,
            R.drawable.moon_frames_088,
            R.drawable.moon_frames_089,
            R.drawable.moon_frames_090,
            R.drawable.moon_frames_091,
            R.drawable.moon_frames_092,
            R.drawable.moon_frames_093,
            R.drawable.moon_frames_094,
            R.drawable.moon_frames_095,
            R.drawable.moon_frames_096,
            R.drawable.moon_frames_097,
            R.drawable.moon_frames_098,
            R.drawable.moon_frames_099,
            R.drawable.moon_frames_100,
            R.drawable.moon_frames_101,
            R.drawable.moon_frames_102,
            R.drawable.moon_frames_103,
            R.drawable.moon_frames_104,
            R.drawable.moon_frames_105,
            R.drawable.moon_frames_106,
            R.drawable.moon_frames_107,
            R.drawable.moon_frames_108,
            R.drawable.moon_frames_109,
            R.drawable.moon_frames_110,
            R.drawable.moon_frames_111,
            R.drawable.moon_frames_112,
            R.drawable.moon_frames_113,
            R.drawable.moon_frames_114,
            R.drawable.moon_frames_115,
            R.drawable.moon_frames_116,
            R.drawable.moon_frames_117,
            R.drawable.moon_frames_118,
            R.drawable.moon_frames_119,
            R.drawable.moon_frames_120,
            R.drawable.moon_frames_121,
            R.drawable.moon_frames_122,
            R.drawable.moon_frames_123,
            R.drawable.moon_frames_124,
            R.drawable.moon_frames_125,
            R.drawable.moon_frames_126,
            R.drawable.moon_frames_127,
            R.drawable.moon_frames_128,
            R.drawable.moon_frames_129,
            R.drawable.moon_frames_130,
            R.drawable.moon_frames_131,
            R.drawable.moon_frames_132,
            R.drawable.moon_frames_133,
            R.drawable.moon_frames_134,
            R.drawable.moon_frames_135,
            R.drawable.moon_frames_136,
            R.drawable.moon_frames_137,
            R.drawable.moon_frames_138,
            R.drawable.moon_frames_139,
            R.drawable.moon_frames_140,
            R.drawable.moon_frames_141,
            R.drawable.moon_frames_142,
            R.drawable.moon_frames_143,
            R.drawable.moon_frames_144,
            R.drawable.moon_frames_145,
            R.drawable.moon_frames_146,
            R.drawable.moon_frames_147,
            R.drawable.moon_frames_148,
            R.drawable.moon_frames_149,
            R.drawable.moon_frames_150,
            R.drawable.moon_frames_151,
            R.drawable.moon_frames_152,
            R.drawable.moon_frames_153,
            R.drawable.moon_frames_154,
            R.drawable.moon_frames_155,
            R.drawable.moon_frames_156,
            R.drawable.moon_frames_157,
            R.drawable.moon_frames_158,
            R.drawable.moon_frames_159,
            R.drawable.moon_frames_160,
            R.drawable.moon_frames_161,
            R.drawable.moon_frames_162,
            R.drawable.moon_frames_163,
            R.drawable.moon_frames_164,
            R.drawable.moon_frames_165,
            R.drawable.moon_frames_166,
            R.drawable.moon_frames_167,
            R.drawable.moon_frames_168,
            R.drawable.moon_frames_169,
            R.drawable.moon_frames_170,
            R.drawable.moon_frames_171,
            R.drawable.moon_frames_172,
            R.drawable.moon_frames_173,
            R.drawable.moon_frames_174,
            R.drawable.moon_frames_175,
            R.drawable.moon_frames_176,
            R.drawable.moon_frames_177,
            R.drawable.moon_frames_178,
            R.drawable.moon_frames_179,
            R.drawable.moon_frames_180,
            R.drawable.moon_frames_181,
            R.drawable.moon_frames_182,
            R.drawable.moon_frames_183,
            R.drawable.moon_frames_184,
            R.drawable.moon_frames_185,
            R.drawable.moon_frames_186,
            R.drawable.moon_frames_187,
            R.drawable.moon_frames_188,
            R.drawable.moon_frames_189,
            R.drawable.moon_frames_190,
            R.drawable.moon_frames_191,
            R.drawable.moon_frames_192,
            R.drawable.moon_frames_193,
            R.drawable.moon_frames_194,
            R.drawable.moon_frames_195,
            R.drawable.moon_frames_196,
            R.drawable.moon_frames_197,
            R.drawable.moon_frames_198,
            R.drawable.moon_frames_199,
            R.drawable.moon_frames_200,
            R.drawable.moon_frames_201,
            R.drawable.moon_frames_202,
            R.drawable.moon_frames_203,
            R.drawable.moon_frames_204,
            R.drawable.moon_frames_205,
            R.drawable.moon_frames_206,
            R.drawable.moon_frames_207,
            R.drawable.moon_frames_208,
            R.drawable.moon_frames_209,
            R.drawable.moon_frames_210,
            R.drawable.moon_frames_211,
            R.drawable.moon_frames_212,
            R.drawable.moon_frames_213,
            R.drawable.moon_frames_214,
            R.drawable.moon_frames_215,
            R.drawable.moon_frames_216,
            R.drawable.moon_frames_217,
            R.drawable.moon_frames_218,
            R.drawable.moon_frames_219,
            R.drawable.moon_frames_220,
            R.drawable.moon_frames_221,
            R.drawable.moon_frames_222,
            R.drawable.moon_frames_223,
            R.drawable.moon_frames_224,
            R.drawable.moon_frames_225,
            R.drawable.moon_frames_226,
            R.drawable.moon_frames_227,
            R.drawable.moon_frames_228,
            R.drawable.moon_frames_229,
            R.drawable.moon_frames_230,
            R.drawable.moon_frames_231,
            R.drawable.moon_frames_232,
            R.drawable.moon_frames_233,
            R.drawable.moon_frames_234,
    };

    /**
     * Resolves a frame name to its drawable id by exact, case-sensitive comparison against the 235
     * listed names, without consulting resourceIdsArray. A null argument throws
     * NullPointerException, because a switch on a String dereferences it. Any other string that is
     * not an exact match returns the moon_frames_128 id instead of failing, for example "",
     * "moon_frames_5", "Moon_frames_005" or "moon_frames_235". Callers therefore cannot tell an
     * unknown name from a request for frame 128 by the result alone.
     */
    public static int getResourceId(String resourceName){
        // Labels keep three-digit zero padding, so "moon_frames_007" matches while "moon_frames_7"
        // reaches the default. Leading or trailing spaces also prevent a match. A name built from
        // a number n matches only in the padded form, e.g. "moon_frames_" +
        // String.format(Locale.ROOT, "%03d", n). The labels hold only ASCII digits, so a name
        // produced by a locale-aware formatter that emits other digit characters falls through to
        // the default.
        switch (resourceName){
            // Index 0 of resourceIdsArray holds this same id, so getResourceId("moon_frames_000")
            // == resourceIdsArray[0]. Every later case keeps that pairing: the three digits after
            // the underscore equal the array index of the same drawable.
            case "moon_frames_000":
                return R.drawable.moon_frames_000;
            case "moon_frames_001":
                return R.drawable.moon_frames_001;
            case "moon_frames_002":
                return R.drawable.moon_frames_002;
            case "moon_frames_003":
                return R.drawable.moon_frames_003;
            case "moon_frames_004":
                return R.drawable.moon_frames_004;
            case "moon_frames_005":
                return R.drawable.moon_frames_005;
            case "moon_frames_006":
                return R.drawable.moon_frames_006;
            case "moon_frames_007":
                return R.drawable.moon_frames_007;
            case "moon_frames_008":
                return R.drawable.moon_frames_008;
            case "moon_frames_009":
                return R.drawable.moon_frames_009;
            // Numbers 10 to 99 still carry one leading zero. "moon_frames_010" matches here and
            // pairs with index 10, whereas "moon_frames_10" matches no label and yields frame 128.
            case "moon_frames_010":
                return R.drawable.moon_frames_010;
            case "moon_frames_011":
                return R.drawable.moon_frames_011;
            case "moon_frames_012":
                return R.drawable.moon_frames_012;
            case "moon_frames_013":
                return R.drawable.moon_frames_013;
            case "moon_frames_014":
                return R.drawable.moon_frames_014;
            case "moon_frames_015":
                return R.drawable.moon_frames_015;
            case "moon_frames_016":
                return R.drawable.moon_frames_016;
            case "moon_frames_017":
                return R.drawable.moon_frames_017;
            case "moon_frames_018":
                return R.drawable.moon_frames_018;
            case "moon_frames_019":
                return R.drawable.moon_frames_019;
            // Each case returns immediately, so no label falls through to its neighbour. A new
            // label added without its own return would fall into the next label and return that
            // label's id instead.
            case "moon_frames_020":
                return R.drawable.moon_frames_020;
            case "moon_frames_021":
                return R.drawable.moon_frames_021;
            case "moon_frames_022":
                return R.drawable.moon_frames_022;
            case "moon_frames_023":
                return R.drawable.moon_frames_023;
            case "moon_frames_024":
                return R.drawable.moon_frames_024;
            case "moon_frames_025":
                return R.drawable.moon_frames_025;
            case "moon_frames_026":
                return R.drawable.moon_frames_026;
            case "moon_frames_027":
                return R.drawable.moon_frames_027;
            case "moon_frames_028":
                return R.drawable.moon_frames_028;
            case "moon_frames_029":
                return R.drawable.moon_frames_029;
            // Case labels must be distinct compile-time constants. A name duplicated while
            // extending this list is rejected at compile time rather than silently shadowing the
            // earlier case.
            case "moon_frames_030":
                return R.drawable.moon_frames_030;
            case "moon_frames_031":
                return R.drawable.moon_frames_031;
            case "moon_frames_032":
                return R.drawable.moon_frames_032;
            case "moon_frames_033":
                return R.drawable.moon_frames_033;
            case "moon_frames_034":
                return R.drawable.moon_frames_034;
            case "moon_frames_035":
                return R.drawable.moon_frames_035;
            case "moon_frames_036":
                return R.drawable.moon_frames_036;
            case "moon_frames_037":
                return R.drawable.moon_frames_037;
            case "moon_frames_038":
                return R.drawable.moon_frames_038;
            case "moon_frames_039":
                return R.drawable.moon_frames_039;
            // Every returned id is a field of the generated R.drawable class. If a frame image is
            // removed from the drawable resources, both this return and the matching array element
            // stop compiling, so neither lookup can point to an image that no longer exists.
            case "moon_frames_040":
                return R.drawable.moon_frames_040;
            case "moon_frames_041":
                return R.drawable.moon_frames_041;
            case "moon_frames_042":
                return R.drawable.moon_frames_042;
            case "moon_frames_043":
                return R.drawable.moon_frames_043;
            case "moon_frames_044":
                return R.drawable.moon_frames_044;
            case "moon_frames_045":
                return R.drawable.moon_frames_045;
            case "moon_frames_046":
                return R.drawable.moon_frames_046;
            case "moon_frames_047":
                return R.drawable.moon_frames_047;
            case "moon_frames_048":
                return R.drawable.moon_frames_048;
            case "moon_frames_049":
                return R.drawable.moon_frames_049;
            // Worked pairing: "moon_frames_" + String.format(Locale.ROOT, "%03d", 50) equals this
            // label, and resourceIdsArray[50] returns the same id as this case.
            case "moon_frames_050":
                return R.drawable.moon_frames_050;
            case "moon_frames_051":
                return R.drawable.moon_frames_051;
            case "moon_frames_052":
                return R.drawable.moon_frames_052;
            case "moon_frames_053":
                return R.drawable.moon_frames_053;
            case "moon_frames_054":
                return R.drawable.moon_frames_054;
            case "moon_frames_055":
                return R.drawable.moon_frames_055;
            case "moon_frames_056":
                return R.drawable.moon_frames_056;
            case "moon_frames_057":
                return R.drawable.moon_frames_057;
            case "moon_frames_058":
                return R.drawable.moon_frames_058;
            case "moon_frames_059":
                return R.drawable.moon_frames_059;
            // The ascending order of labels has no effect on the result. Each label is an exact,
            // unique match, so any ordering of these cases gives the same mapping.
            case "moon_frames_060":
                return R.drawable.moon_frames_060;
            case "moon_frames_061":
                return R.drawable.moon_frames_061;
            case "moon_frames_062":
                return R.drawable.moon_frames_062;
            case "moon_frames_063":
                return R.drawable.moon_frames_063;
            case "moon_frames_064":
                return R.drawable.moon_frames_064;
            case "moon_frames_065":
                return R.drawable.moon_frames_065;
            case "moon_frames_066":
                return R.drawable.moon_frames_066;
            case "moon_frames_067":
                return R.drawable.moon_frames_067;
            case "moon_frames_068":
                return R.drawable.moon_frames_068;
            case "moon_frames_069":
                return R.drawable.moon_frames_069;
            // Converting a name back to its array index works from a fixed prefix length of 12
            // characters ("moon_frames_"). For this label, substring(12) is "070", and
            // Integer.parseInt("070") gives 70. resourceIdsArray[70] is the same id this case
            // returns.
            case "moon_frames_070":
                return R.drawable.moon_frames_070;
            case "moon_frames_071":
                return R.drawable.moon_frames_071;
            case "moon_frames_072":
                return R.drawable.moon_frames_072;
            case "moon_frames_073":
                return R.drawable.moon_frames_073;
            case "moon_frames_074":
                return R.drawable.moon_frames_074;
            case "moon_frames_075":
                return R.drawable.moon_frames_075;
            case "moon_frames_076":
                return R.drawable.moon_frames_076;
            case "moon_frames_077":
                return R.drawable.moon_frames_077;
            case "moon_frames_078":
                return R.drawable.moon_frames_078;
            case "moon_frames_079":
                return R.drawable.moon_frames_079;
            // Nothing here depends on the numeric values of the ids, only on which name maps to
            // which resource. The id of moon_frames_081 should not be assumed to be one more than
            // that of moon_frames_080; frames are stepped through by index in resourceIdsArray,
            // not by arithmetic on ids.
            case "moon_frames_080":
                return R.drawable.moon_frames_080;
            case "moon_frames_081":
                return R.drawable.moon_frames_081;
            case "moon_frames_082":
                return R.drawable.moon_frames_082;
            case "moon_frames_083":
                return R.drawable.moon_frames_083;
            case "moon_frames_084":
                return R.drawable.moon_frames_084;
            case "moon_frames_085":
                return R.drawable.moon_frames_085;
            case "moon_frames_086":
                return R.drawable.moon_frames_086;
            case "moon_frames_087":
                return R.drawable.moon_frames_087;
            case "moon_frames_088":
                return R.drawable.moon_frames_088;
            case "moon_frames_089":
                return R.drawable.moon_frames_089;
            // "moon_frames_090" and "moon_frames_90" differ here: only the padded form matches
            // this label. The unpadded form returns frame 128, silently showing a different image
            // from the one requested.
            case "moon_frames_090":
                return R.drawable.moon_frames_090;
            case "moon_frames_091":
                return R.drawable.moon_frames_091;
            case "moon_frames_092":
                return R.drawable.moon_frames_092;
            case "moon_frames_093":
                return R.drawable.moon_frames_093;
            case "moon_frames_094":
                return R.drawable.moon_frames_094;
            case "moon_frames_095":
                return R.drawable.moon_frames_095;
            case "moon_frames_096":
                return R.drawable.moon_frames_096;
            case "moon_frames_097":
                return R.drawable.moon_frames_097;
            case "moon_frames_098":
                return R.drawable.moon_frames_098;
            case "moon_frames_099":
                return R.drawable.moon_frames_099;
            // From 100 onward the three digits need no padding, so the name is just the decimal
            // number after the prefix. resourceIdsArray[100] returns this same id.
            case "moon_frames_100":
                return R.drawable.moon_frames_100;
            case "moon_frames_101":
                return R.drawable.moon_frames_101;
            case "moon_frames_102":
                return R.drawable.moon_frames_102;
            case "moon_frames_103":
                return R.drawable.moon_frames_103;
            case "moon_frames_104":
                return R.drawable.moon_frames_104;
            case "moon_frames_105":
                return R.drawable.moon_frames_105;
            case "moon_frames_106":
                return R.drawable.moon_frames_106;
            case "moon_frames_107":
                return R.drawable.moon_frames_107;
            case "moon_frames_108":
                return R.drawable.moon_frames_108;
            case "moon_frames_109":
                return R.drawable.moon_frames_109;
            // The number of labels must stay equal to resourceIdsArray.length (235). A name
            // accepted here that has no array slot, or an array slot whose name is missing here,
            // makes the two lookups disagree for that frame.
            case "moon_frames_110":
                return R.drawable.moon_frames_110;
            case "moon_frames_111":
                return R.drawable.moon_frames_111;
            case "moon_frames_112":
                return R.drawable.moon_frames_112;
            case "moon_frames_113":
                return R.drawable.moon_frames_113;
            case "moon_frames_114":
                return R.drawable.moon_frames_114;
            case "moon_frames_115":
                return R.drawable.moon_frames_115;
            case "moon_frames_116":
                return R.drawable.moon_frames_116;
            case "moon_frames_117":
                return R.drawable.moon_frames_117;
            case "moon_frames_118":
                return R.drawable.moon_frames_118;
            case "moon_frames_119":
                return R.drawable.moon_frames_119;
            // Worked example in the upper half: index 120 formats to "120", giving
            // "moon_frames_120", which matches this label and returns the same id as
            // resourceIdsArray[120].
            case "moon_frames_120":
                return R.drawable.moon_frames_120;
            case "moon_frames_121":
                return R.drawable.moon_frames_121;
            case "moon_frames_122":
                return R.drawable.moon_frames_122;
            case "moon_frames_123":
                return R.drawable.moon_frames_123;
            case "moon_frames_124":
                return R.drawable.moon_frames_124;
            case "moon_frames_125":
                return R.drawable.moon_frames_125;
            case "moon_frames_126":
                return R.drawable.moon_frames_126;
            case "moon_frames_127":
                return R.drawable.moon_frames_127;
            // This id is also what the default branch returns. A result equal to
            // R.drawable.moon_frames_128 may therefore come from this exact name or from any
            // unmatched string. A caller that must detect unknown names has to check the name
            // itself, for instance that it has the prefix plus three digits in the range 000 to
            // 234.
            case "moon_frames_128":
                return R.drawable.moon_frames_128;
            case "moon_frames_129":
                return R.drawable.moon_frames_129;
            case "moon_frames_130":
                return R.drawable.moon_frames_130;
            case "moon_frames_131":
                return R.drawable.moon_frames_131;
            case "moon_frames_132":
                return R.drawable.moon_frames_132;
            case "moon_frames_133":
                return R.drawable.moon_frames_133;
            case "moon_frames_134":
                return R.drawable.moon_frames_134;
            case "moon_frames_135":
                return R.drawable.moon_frames_135;
            case "moon_frames_136":
                return R.drawable.moon_frames_136;
            case "moon_frames_137":
                return R.drawable.moon_frames_137;
            case "moon_frames_138":
                return R.drawable.moon_frames_138;
            case "moon_frames_139":
                return R.drawable.moon_frames_139;
            // Case differences matter: "MOON_FRAMES_140" or "moon_Frames_140" do not match this
            // label and return frame 128. No normalisation of the argument is done before the
            // comparison.
            case "moon_frames_140":
                return R.drawable.moon_frames_140;
            case "moon_frames_141":
                return R.drawable.moon_frames_141;
            case "moon_frames_142":
                return R.drawable.moon_frames_142;
            case "moon_frames_143":
                return R.drawable.moon_frames_143;
            case "moon_frames_144":
                return R.drawable.moon_frames_144;
            case "moon_frames_145":
                return R.drawable.moon_frames_145;
            case "moon_frames_146":
                return R.drawable.moon_frames_146;
            case "moon_frames_147":
                return R.drawable.moon_frames_147;
            case "moon_frames_148":
                return R.drawable.moon_frames_148;
            case "moon_frames_149":
                return R.drawable.moon_frames_149;
            // Worked round trip: resourceIdsArray[150] gives an id, and formatting 150 as a name
            // and passing it here gives the same id. Index and name stay interchangeable for this
            // frame.
            case "moon_frames_150":
                return R.drawable.moon_frames_150;
            case "moon_frames_151":
                return R.drawable.moon_frames_151;
            case "moon_frames_152":
                return R.drawable.moon_frames_152;
            case "moon_frames_153":
                return R.drawable.moon_frames_153;
            case "moon_frames_154":
                return R.drawable.moon_frames_154;
            case "moon_frames_155":
                return R.drawable.moon_frames_155;
            case "moon_frames_156":
                return R.drawable.moon_frames_156;
            case "moon_frames_157":
                return R.drawable.moon_frames_157;
            case "moon_frames_158":
                return R.drawable.moon_frames_158;
            case "moon_frames_159":
                return R.drawable.moon_frames_159;
            // Labels compare the whole string, so extra characters after the digits also miss.
            // "moon_frames_160.png" or "moon_frames_160 " returns frame 128, not this frame.
            case "moon_frames_160":
                return R.drawable.moon_frames_160;
            case "moon_frames_161":
                return R.drawable.moon_frames_161;
            case "moon_frames_162":
                return R.drawable.moon_frames_162;
            case "moon_frames_163":
                return R.drawable.moon_frames_163;
            case "moon_frames_164":
                return R.drawable.moon_frames_164;
            case "moon_frames_165":
                return R.drawable.moon_frames_165;
            case "moon_frames_166":
                return R.drawable.moon_frames_166;
            case "moon_frames_167":
                return R.drawable.moon_frames_167;
            case "moon_frames_168":
                return R.drawable.moon_frames_168;
            case "moon_frames_169":
                return R.drawable.moon_frames_169;
            // A fresh name must be passed on each call, since the method keeps no cache or state.
            // Calling it many times with the same name always re-runs the same comparison and
            // returns the same id.
            case "moon_frames_170":
                return R.drawable.moon_frames_170;
            case "moon_frames_171":
                return R.drawable.moon_frames_171;
            case "moon_frames_172":
                return R.drawable.moon_frames_172;
            case "moon_frames_173":
                return R.drawable.moon_frames_173;
            case "moon_frames_174":
                return R.drawable.moon_frames_174;
            case "moon_frames_175":
                return R.drawable.moon_frames_175;
            case "moon_frames_176":
                return R.drawable.moon_frames_176;
            case "moon_frames_177":
                return R.drawable.moon_frames_177;
            case "moon_frames_178":
                return R.drawable.moon_frames_178;
            case "moon_frames_179":
                return R.drawable.moon_frames_179;
            // Boundary of the 100s to 200s: "moon_frames_199" matches its own label, and
            // resourceIdsArray[199] is its array twin. The next value, 200, pairs with index 200
            // in the same way.
            case "moon_frames_180":
                return R.drawable.moon_frames_180;
            case "moon_frames_181":
                return R.drawable.moon_frames_181;
            case "moon_frames_182":
                return R.drawable.moon_frames_182;
            case "moon_frames_183":
                return R.drawable.moon_frames_183;
            case "moon_frames_184":
                return R.drawable.moon_frames_184;
            case "moon_frames_185":
                return R.drawable.moon_frames_185;
            case "moon_frames_186":
                return R.drawable.moon_frames_186;
            case "moon_frames_187":
                return R.drawable.moon_frames_187;
            case "moon_frames_188":
                return R.drawable.moon_frames_188;
            case "moon_frames_189":
                return R.drawable.moon_frames_189;
            // resourceIdsArray[190] equals this case's id only while the array is untouched. If
            // another part of the program writes a different id into resourceIdsArray[190], this
            // case still returns moon_frames_190.
            case "moon_frames_190":
                return R.drawable.moon_frames_190;
            case "moon_frames_191":
                return R.drawable.moon_frames_191;
            case "moon_frames_192":
                return R.drawable.moon_frames_192;
            case "moon_frames_193":
                return R.drawable.moon_frames_193;
            case "moon_frames_194":
                return R.drawable.moon_frames_194;
            case "moon_frames_195":
                return R.drawable.moon_frames_195;
            case "moon_frames_196":
                return R.drawable.moon_frames_196;
            case "moon_frames_197":
                return R.drawable.moon_frames_197;
            case "moon_frames_198":
                return R.drawable.moon_frames_198;
            case "moon_frames_199":
                return R.drawable.moon_frames_199;
            case "moon_frames_200":
                return R.drawable.moon_frames_200;
            case "moon_frames_201":
                return R.drawable.moon_frames_201;
            case "moon_frames_202":
                return R.drawable.moon_frames_202;
            case "moon_frames_203":
                return R.drawable.moon_frames_203;
            case "moon_frames_204":
                return R.drawable.moon_frames_204;
            case "moon_frames_205":
                return R.drawable.moon_frames_205;
            case "moon_frames_206":
                return R.drawable.moon_frames_206;
            case "moon_frames_207":
                return R.drawable.moon_frames_207;
            case "moon_frames_208":
                return R.drawable.moon_frames_208;
            case "moon_frames_209":
                return R.drawable.moon_frames_209;
            // Parsing the label back gives 210. A parsed value used as an array index needs the
            // same 0 to 234 range check that the default branch gives names for free; otherwise
            // 235 or above throws.
            case "moon_frames_210":
                return R.drawable.moon_frames_210;
            case "moon_frames_211":
                return R.drawable.moon_frames_211;
            case "moon_frames_212":
                return R.drawable.moon_frames_212;
            case "moon_frames_213":
                return R.drawable.moon_frames_213;
            case "moon_frames_214":
                return R.drawable.moon_frames_214;
            case "moon_frames_215":
                return R.drawable.moon_frames_215;
            case "moon_frames_216":
                return R.drawable.moon_frames_216;
            case "moon_frames_217":
                return R.drawable.moon_frames_217;
            case "moon_frames_218":
                return R.drawable.moon_frames_218;
            case "moon_frames_219":
                return R.drawable.moon_frames_219;
            case "moon_frames_220":
                return R.drawable.moon_frames_220;
            case "moon_frames_221":
                return R.drawable.moon_frames_221;
            case "moon_frames_222":
                return R.drawable.moon_frames_222;
            case "moon_frames_223":
                return R.drawable.moon_frames_223;
            case "moon_frames_224":
                return R.drawable.moon_frames_224;
            case "moon_frames_225":
                return R.drawable.moon_frames_225;
            case "moon_frames_226":
                return R.drawable.moon_frames_226;
            case "moon_frames_227":
                return R.drawable.moon_frames_227;
            case "moon_frames_228":
                return R.drawable.moon_frames_228;
            case "moon_frames_229":
                return R.drawable.moon_frames_229;
            // Near the upper end: index 230 formats to "230", so "moon_frames_230" matches here
            // and agrees with resourceIdsArray[230].
            case "moon_frames_230":
                return R.drawable.moon_frames_230;
            case "moon_frames_231":
                return R.drawable.moon_frames_231;
            case "moon_frames_232":
                return R.drawable.moon_frames_232;
            case "moon_frames_233":
                return R.drawable.moon_frames_233;
            // Last named frame, matching resourceIdsArray[234], the final array element. A frame
            // 235 would need both a label here and an element appended to the array. If only one
            // is added, the two lookups disagree: index 235 would work while the name still
            // returns frame 128, or the name would work while index 235 throws.
            case "moon_frames_234":
                return R.drawable.moon_frames_234;
            // Reached by every non-null string not listed above, including the empty string and
            // out-of-range numbers such as "moon_frames_999". As a result the method returns a
            // drawable id for those inputs and does not throw.
            default:
                // Worked fallback: getResourceId("moon_frames_300") returns the same id as
                // getResourceId("moon_frames_128") and resourceIdsArray[128]. Changing this
                // fallback changes the image shown for every unrecognised name at once.
                return R.drawable.moon_frames_128;
        }
    }
}
