package app.resources;

/**
 * Holds the integer handles for one resource type so code can refer to entries by field name. The
 * class is abstract and has no members besides static fields, so it is never instantiated and only
 * read through its statics.
 */
public abstract class ResourceIds {

    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: the top byte 0x7f is the
     * application package, the next byte 0x12 is the resource type, and the low 16 bits are the
     * entry index. For example, 0x7f12003a is package 0x7f, type 0x12, entry 0x003a (58). Every
     * field in this class shares the 0x7f12 prefix, so all of them point into the same type table.
     */
    public static int resIdA = 0x7f12003a;
    /**
     * The fields are declared static but not final. The compiler therefore does not inline them,
     * and every read goes through the field. Any code can also reassign them at runtime, and that
     * change is seen by every later reader.
     */
    public static int resIdA0 = 0x7f1200bc;
    public static int resIdA1 = 0x7f120151;
    public static int resIdA2 = 0x7f1201c4;
    public static int resIdA3 = 0x7f1201f8;
    public static int resIdA4 = 0x7f12022c;
    public static int resIdA5 = 0x7f1202b8;
    /**
     * Within each lettered family, the suffix order matches ascending entry index. For A, the
     * plain name is 0x3a, suffix 0 is 0xbc, suffix 1 is 0x151, and so on up to suffix 5 at 0x2b8.
     * A new entry inserted into the resource table can shift these numbers, so the values must be
     * regenerated together rather than edited one at a time.
     */
    public static int resIdB = 0x7f12003b;
    public static int resIdB0 = 0x7f1200be;
    public static int resIdB1 = 0x7f120152;
    public static int resIdB2 = 0x7f1201c5;
    public static int resIdB3 = 0x7f1201f9;
    public static int resIdB4 = 0x7f12022d;
    public static int resIdB5 = 0x7f1202b9;
    /**
     * The unsuffixed fields A through T take consecutive entry indices, 0x3a to 0x4d, one per
     * letter. The sequence breaks at U.
     */
    public static int resIdC = 0x7f12003c;
    public static int resIdC0 = 0x7f1200bf;
    public static int resIdC1 = 0x7f120192;
    public static int resIdC2 = 0x7f1201c6;
    public static int resIdC3 = 0x7f1201fa;
    public static int resIdC4 = 0x7f12022e;
    public static int resIdC5 = 0x7f1202bb;
    public static int resIdD = 0x7f12003d;
    public static int resIdD0 = 0x7f1200c2;
    public static int resIdD1 = 0x7f120193;
    public static int resIdD2 = 0x7f1201c7;
    public static int resIdD3 = 0x7f1201fb;
    public static int resIdD4 = 0x7f12022f;
    public static int resIdD5 = 0x7f1202c3;
    public static int resIdE = 0x7f12003e;
    public static int resIdE0 = 0x7f1200c4;
    public static int resIdE1 = 0x7f120194;
    public static int resIdE2 = 0x7f1201c8;
    public static int resIdE3 = 0x7f1201fc;
    public static int resIdE4 = 0x7f120230;
    public static int resIdE5 = 0x7f1202c4;
    public static int resIdF = 0x7f12003f;
    public static int resIdF0 = 0x7f1200c5;
    public static int resIdF1 = 0x7f120195;
    public static int resIdF2 = 0x7f1201c9;
    public static int resIdF3 = 0x7f1201fd;
    public static int resIdF4 = 0x7f120231;
    public static int resIdF5 = 0x7f1202c5;
    public static int resIdG = 0x7f120040;
    public static int resIdG0 = 0x7f1200c6;
    public static int resIdG1 = 0x7f120196;
    public static int resIdG2 = 0x7f1201ca;
    public static int resIdG3 = 0x7f1201fe;
    public static int resIdG4 = 0x7f120232;
    public static int resIdG5 = 0x7f1202c6;
    public static int resIdH = 0x7f120041;
    public static int resIdH0 = 0x7f1200c7;
    public static int resIdH1 = 0x7f120197;
    public static int resIdH2 = 0x7f1201cb;
    public static int resIdH3 = 0x7f1201ff;
    public static int resIdH4 = 0x7f120235;
    public static int resIdH5 = 0x7f1202c9;
    public static int resIdI = 0x7f120042;
    public static int resIdI0 = 0x7f1200c8;
    public static int resIdI1 = 0x7f120198;
    public static int resIdI2 = 0x7f1201cc;
    public static int resIdI3 = 0x7f120200;
    public static int resIdI4 = 0x7f120236;
    public static int resIdI5 = 0x7f1202ca;
    public static int resIdJ = 0x7f120043;
    public static int resIdJ0 = 0x7f1200c9;
    public static int resIdJ1 = 0x7f120199;
    public static int resIdJ2 = 0x7f1201cd;
    public static int resIdJ3 = 0x7f120201;
    public static int resIdJ4 = 0x7f120237;
    public static int resIdJ5 = 0x7f1202cd;
    public static int resIdK = 0x7f120044;
    public static int resIdK0 = 0x7f1200db;
    public static int resIdK1 = 0x7f12019a;
    public static int resIdK2 = 0x7f1201ce;
    public static int resIdK3 = 0x7f120202;
    public static int resIdK4 = 0x7f120239;
    public static int resIdK5 = 0x7f1202ce;
    public static int resIdL = 0x7f120045;
    public static int resIdL0 = 0x7f1200dd;
    public static int resIdL1 = 0x7f12019b;
    public static int resIdL2 = 0x7f1201cf;
    public static int resIdL3 = 0x7f120203;
    public static int resIdL4 = 0x7f12023b;
    public static int resIdL5 = 0x7f1202d0;
    public static int resIdM = 0x7f120046;
    public static int resIdM0 = 0x7f1200df;
    public static int resIdM1 = 0x7f12019c;
    public static int resIdM2 = 0x7f1201d0;
    public static int resIdM3 = 0x7f120204;
    public static int resIdM4 = 0x7f12023c;
    public static int resIdM5 = 0x7f1202d1;
    public static int resIdN = 0x7f120047;
    public static int resIdN0 = 0x7f1200e0;
    public static int resIdN1 = 0x7f12019d;
    public static int resIdN2 = 0x7f1201d1;
    public static int resIdN3 = 0x7f120205;
    public static int resIdN4 = 0x7f12023d;
    public static int resIdN5 = 0x7f1202d3;
    public static int resIdO = 0x7f120048;
    public static int resIdO0 = 0x7f1200e1;
    public static int resIdO1 = 0x7f12019e;
    public static int resIdO2 = 0x7f1201d2;
    public static int resIdO3 = 0x7f120206;
    public static int resIdO4 = 0x7f12023e;
    public static int resIdO5 = 0x7f1202d6;
    public static int resIdP = 0x7f120049;
    public static int resIdP0 = 0x7f1200eb;
    public static int resIdP1 = 0x7f12019f;
    public static int resIdP2 = 0x7f1201d3;
    public static int resIdP3 = 0x7f120207;
    public static int resIdP4 = 0x7f120245;
    public static int resIdP5 = 0x7f1202d7;
    public static int resIdQ = 0x7f12004a;
    public static int resIdQ0 = 0x7f1200ec;
    public static int resIdQ1 = 0x7f1201a0;
    public static int resIdQ2 = 0x7f1201d4;
    public static int resIdQ3 = 0x7f120208;
    public static int resIdQ4 = 0x7f12024c;
    public static int resIdQ5 = 0x7f1202da;
    public static int resIdR = 0x7f12004b;
    public static int resIdR0 = 0x7f1200ed;
    public static int resIdR1 = 0x7f1201a1;
    public static int resIdR2 = 0x7f1201d5;
    public static int resIdR3 = 0x7f120209;
    public static int resIdR4 = 0x7f12024e;
    public static int resIdR5 = 0x7f1202dc;
    public static int resIdS = 0x7f12004c;
    public static int resIdS0 = 0x7f1200ee;
    public static int resIdS1 = 0x7f1201a2;
    public static int resIdS2 = 0x7f1201d6;
    public static int resIdS3 = 0x7f12020a;
    public static int resIdS4 = 0x7f120257;
    public static int resIdS5 = 0x7f1202dd;
    public static int resIdT = 0x7f12004d;
    public static int resIdT0 = 0x7f1200ef;
    public static int resIdT1 = 0x7f1201a3;
    public static int resIdT2 = 0x7f1201d7;
    public static int resIdT3 = 0x7f12020b;
    public static int resIdT4 = 0x7f120259;
    public static int resIdT5 = 0x7f1202e0;
    /**
     * Here the unsuffixed sequence stops being consecutive: T is 0x4d, while U is 0x57, V is 0x5b,
     * W is 0x60, X is 0x63, Y is 0x65 and Z is 0x66. Do not derive one letter's ID from its
     * neighbour by adding one.
     */
    public static int resIdU = 0x7f120057;
    public static int resIdU0 = 0x7f1200f0;
    public static int resIdU1 = 0x7f1201a4;
    public static int resIdU2 = 0x7f1201d8;
    public static int resIdU3 = 0x7f12020c;
    public static int resIdU4 = 0x7f12025c;
    public static int resIdU5 = 0x7f1202e5;
    public static int resIdV = 0x7f12005b;
    public static int resIdV0 = 0x7f1200f1;
    public static int resIdV1 = 0x7f1201a5;
    public static int resIdV2 = 0x7f1201d9;
    public static int resIdV3 = 0x7f12020d;
    public static int resIdV4 = 0x7f12025d;
    public static int resIdV5 = 0x7f1202e6;
    public static int resIdW = 0x7f120060;
    public static int resIdW0 = 0x7f1200f2;
    public static int resIdW1 = 0x7f1201a6;
    public static int resIdW2 = 0x7f1201da;
    public static int resIdW3 = 0x7f12020e;
    public static int resIdW4 = 0x7f120263;
    public static int resIdW5 = 0x7f1202e7;
    public static int resIdX = 0x7f120063;
    public static int resIdX0 = 0x7f1200f3;
    public static int resIdX1 = 0x7f1201a7;
    public static int resIdX2 = 0x7f1201db;
    public static int resIdX3 = 0x7f12020f;
    public static int resIdX4 = 0x7f120264;
    public static int resIdX5 = 0x7f1202e8;
    public static int resIdY = 0x7f120065;
    public static int resIdY0 = 0x7f1200f4;
    public static int resIdY1 = 0x7f1201a8;
    public static int resIdY2 = 0x7f1201dc;
    public static int resIdY3 = 0x7f120210;
    public static int resIdY4 = 0x7f120265;
    public static int resIdY5 = 0x7f1202e9;
    public static int resIdZ = 0x7f120066;
    public static int resIdZ0 = 0x7f1200f5;
    public static int resIdZ1 = 0x7f1201a9;
    public static int resIdZ2 = 0x7f1201dd;
    public static int resIdZ3 = 0x7f120211;
    public static int resIdZ4 = 0x7f120267;
    public static int resIdZ5 = 0x7f1202ec;
    /**
     * The lowercase families start at lower entry indices than the uppercase ones, beginning at
     * 0x1b. Through O they carry suffixes 0 to 6, one more than the uppercase families, which stop
     * at 5.
     */
    public static int resIdLowerA = 0x7f12001b;
    public static int resIdLowerA0 = 0x7f120067;
    public static int resIdLowerA1 = 0x7f1200f6;
    public static int resIdLowerA2 = 0x7f1201aa;
    public static int resIdLowerA3 = 0x7f1201de;
    public static int resIdLowerA4 = 0x7f120212;
    public static int resIdLowerA5 = 0x7f120269;
    public static int resIdLowerA6 = 0x7f1202ed;
    /**
     * The lowercase unsuffixed values are not contiguous either. A is 0x1b and B is 0x1f, then C
     * through Q run from 0x21 to 0x2f, and R jumps to 0x31.
     */
    public static int resIdLowerB = 0x7f12001f;
    public static int resIdLowerB0 = 0x7f12006b;
    public static int resIdLowerB1 = 0x7f1200f7;
    public static int resIdLowerB2 = 0x7f1201ab;
    public static int resIdLowerB3 = 0x7f1201df;
    public static int resIdLowerB4 = 0x7f120213;
    public static int resIdLowerB5 = 0x7f12026c;
    public static int resIdLowerB6 = 0x7f1202f1;
    public static int resIdLowerC = 0x7f120021;
    public static int resIdLowerC0 = 0x7f120073;
    public static int resIdLowerC1 = 0x7f1200f8;
    public static int resIdLowerC2 = 0x7f1201ac;
    public static int resIdLowerC3 = 0x7f1201e0;
    public static int resIdLowerC4 = 0x7f120214;
    public static int resIdLowerC5 = 0x7f12026e;
    public static int resIdLowerC6 = 0x7f1202f4;
    public static int resIdLowerD = 0x7f120022;
    public static int resIdLowerD0 = 0x7f12007d;
    public static int resIdLowerD1 = 0x7f1200f9;
    public static int resIdLowerD2 = 0x7f1201ad;
    public static int resIdLowerD3 = 0x7f1201e1;
    public static int resIdLowerD4 = 0x7f120215;
    public static int resIdLowerD5 = 0x7f120270;
    public static int resIdLowerD6 = 0x7f1202f7;
    public static int resIdLowerE = 0x7f120023;
    public static int resIdLowerE0 = 0x7f12007e;
    public static int resIdLowerE1 = 0x7f1200fa;
    public static int resIdLowerE2 = 0x7f1201ae;
    public static int resIdLowerE3 = 0x7f1201e2;
    public static int resIdLowerE4 = 0x7f120216;
    public static int resIdLowerE5 = 0x7f120271;
    public static int resIdLowerE6 = 0x7f1202f9;
    public static int resIdLowerF = 0x7f120024;
    public static int resIdLowerF0 = 0x7f12007f;
    public static int resIdLowerF1 = 0x7f1200fb;
    public static int resIdLowerF2 = 0x7f1201af;
    public static int resIdLowerF3 = 0x7f1201e3;
    public static int resIdLowerF4 = 0x7f120217;
    public static int resIdLowerF5 = 0x7f120273;
    public static int resIdLowerF6 = 0x7f1202fb;
    public static int resIdLowerG = 0x7f120025;
    public static int resIdLowerG0 = 0x7f120080;
    public static int resIdLowerG1 = 0x7f1200fc;
    public static int resIdLowerG2 = 0x7f1201b0;
    public static int resIdLowerG3 = 0x7f1201e4;
    public static int resIdLowerG4 = 0x7f120218;
    public static int resIdLowerG5 = 0x7f120276;
    public static int resIdLowerG6 = 0x7f1202fc;
    public static int resIdLowerH = 0x7f120026;
    public static int resIdLowerH0 = 0x7f120081;
    public static int resIdLowerH1 = 0x7f120101;
    public static int resIdLowerH2 = 0x7f1201b1;
    public static int resIdLowerH3 = 0x7f1201e5;
    public static int resIdLowerH4 = 0x7f120219;
    public static int resIdLowerH5 = 0x7f12027f;
    public static int resIdLowerH6 = 0x7f1202fd;
    public static int resIdLowerI = 0x7f120027;
    public static int resIdLowerI0 = 0x7f120082;
    public static int resIdLowerI1 = 0x7f120104;
    public static int resIdLowerI2 = 0x7f1201b2;
    public static int resIdLowerI3 = 0x7f1201e6;
    public static int resIdLowerI4 = 0x7f12021a;
    public static int resIdLowerI5 = 0x7f120280;
    public static int resIdLowerI6 = 0x7f120302;
    public static int resIdLowerJ = 0x7f120028;
    public static int resIdLowerJ0 = 0x7f120083;
    public static int resIdLowerJ1 = 0x7f120109;
    public static int resIdLowerJ2 = 0x7f1201b3;
    public static int resIdLowerJ3 = 0x7f1201e7;
    public static int resIdLowerJ4 = 0x7f12021b;
    public static int resIdLowerJ5 = 0x7f120281;
    public static int resIdLowerJ6 = 0x7f120304;
    public static int resIdLowerK = 0x7f120029;
    public static int resIdLowerK0 = 0x7f120084;
    public static int resIdLowerK1 = 0x7f12010a;
    public static int resIdLowerK2 = 0x7f1201b4;
    public static int resIdLowerK3 = 0x7f1201e8;
    public static int resIdLowerK4 = 0x7f12021c;
    public static int resIdLowerK5 = 0x7f120282;
    public static int resIdLowerK6 = 0x7f120306;
    public static int resIdLowerL = 0x7f12002a;
    public static int resIdLowerL0 = 0x7f12008c;
    public static int resIdLowerL1 = 0x7f12010b;
    public static int resIdLowerL2 = 0x7f1201b5;
    public static int resIdLowerL3 = 0x7f1201e9;
    public static int resIdLowerL4 = 0x7f12021d;
    public static int resIdLowerL5 = 0x7f120286;
    public static int resIdLowerL6 = 0x7f120307;
    public static int resIdLowerM = 0x7f12002b;
    public static int resIdLowerM0 = 0x7f12008d;
    public static int resIdLowerM1 = 0x7f12010c;
    public static int resIdLowerM2 = 0x7f1201b6;
    public static int resIdLowerM3 = 0x7f1201ea;
    public static int resIdLowerM4 = 0x7f12021e;
    public static int resIdLowerM5 = 0x7f120288;
    public static int resIdLowerM6 = 0x7f120309;
    public static int resIdLowerN = 0x7f12002c;
    public static int resIdLowerN0 = 0x7f120092;
    public static int resIdLowerN1 = 0x7f12010f;
    public static int resIdLowerN2 = 0x7f1201b7;
    public static int resIdLowerN3 = 0x7f1201eb;
    public static int resIdLowerN4 = 0x7f12021f;
    public static int resIdLowerN5 = 0x7f120289;
    public static int resIdLowerN6 = 0x7f12030a;
    public static int resIdLowerO = 0x7f12002d;
    public static int resIdLowerO0 = 0x7f120093;
    public static int resIdLowerO1 = 0x7f120110;
    public static int resIdLowerO2 = 0x7f1201b8;
    public static int resIdLowerO3 = 0x7f1201ec;
    public static int resIdLowerO4 = 0x7f120220;
    public static int resIdLowerO5 = 0x7f12028a;
    public static int resIdLowerO6 = 0x7f12030b;
    /**
     * From lowercase P onward, each family stops at suffix 5. There is no suffix 6 field for P
     * through Z, so code that loops over suffixes by letter must not assume seven entries.
     */
    public static int resIdLowerP = 0x7f12002e;
    public static int resIdLowerP0 = 0x7f120096;
    public static int resIdLowerP1 = 0x7f120115;
    public static int resIdLowerP2 = 0x7f1201b9;
    public static int resIdLowerP3 = 0x7f1201ed;
    public static int resIdLowerP4 = 0x7f120221;
    public static int resIdLowerP5 = 0x7f12028b;
    public static int resIdLowerQ = 0x7f12002f;
    public static int resIdLowerQ0 = 0x7f120097;
    public static int resIdLowerQ1 = 0x7f120117;
    public static int resIdLowerQ2 = 0x7f1201ba;
    public static int resIdLowerQ3 = 0x7f1201ee;
    public static int resIdLowerQ4 = 0x7f120222;
    public static int resIdLowerQ5 = 0x7f12028c;
    public static int resIdLowerR = 0x7f120031;
    public static int resIdLowerR0 = 0x7f12009a;
    public static int resIdLowerR1 = 0x7f120118;
    public static int resIdLowerR2 = 0x7f1201bb;
    public static int resIdLowerR3 = 0x7f1201ef;
    public static int resIdLowerR4 = 0x7f120223;
    public static int resIdLowerR5 = 0x7f120290;
    public static int resIdLowerS = 0x7f120032;
    public static int resIdLowerS0 = 0x7f1200ae;
    public static int resIdLowerS1 = 0x7f120119;
    public static int resIdLowerS2 = 0x7f1201bc;
    public static int resIdLowerS3 = 0x7f1201f0;
    public static int resIdLowerS4 = 0x7f120224;
    public static int resIdLowerS5 = 0x7f120295;
    public static int resIdLowerT = 0x7f120033;
    public static int resIdLowerT0 = 0x7f1200b3;
    public static int resIdLowerT1 = 0x7f12011a;
    public static int resIdLowerT2 = 0x7f1201bd;
    public static int resIdLowerT3 = 0x7f1201f1;
    public static int resIdLowerT4 = 0x7f120225;
    public static int resIdLowerT5 = 0x7f120296;
    public static int resIdLowerU = 0x7f120034;
    public static int resIdLowerU0 = 0x7f1200b4;
    public static int resIdLowerU1 = 0x7f120144;
    public static int resIdLowerU2 = 0x7f1201be;
    public static int resIdLowerU3 = 0x7f1201f2;
    public static int resIdLowerU4 = 0x7f120226;
    public static int resIdLowerU5 = 0x7f120299;
    public static int resIdLowerV = 0x7f120035;
    public static int resIdLowerV0 = 0x7f1200b5;
    public static int resIdLowerV1 = 0x7f120148;
    public static int resIdLowerV2 = 0x7f1201bf;
    public static int resIdLowerV3 = 0x7f1201f3;
    public static int resIdLowerV4 = 0x7f120227;
    public static int resIdLowerV5 = 0x7f12029b;
    public static int resIdLowerW = 0x7f120036;
    public static int resIdLowerW0 = 0x7f1200b8;
    public static int resIdLowerW1 = 0x7f120149;
    public static int resIdLowerW2 = 0x7f1201c0;
    public static int resIdLowerW3 = 0x7f1201f4;
    public static int resIdLowerW4 = 0x7f120228;
    public static int resIdLowerW5 = 0x7f1202a6;
    public static int resIdLowerX = 0x7f120037;
    public static int resIdLowerX0 = 0x7f1200b9;
    public static int resIdLowerX1 = 0x7f12014c;
    public static int resIdLowerX2 = 0x7f1201c1;
    public static int resIdLowerX3 = 0x7f1201f5;
    public static int resIdLowerX4 = 0x7f120229;
    public static int resIdLowerX5 = 0x7f1202a7;
    public static int resIdLowerY = 0x7f120038;
    public static int resIdLowerY0 = 0x7f1200ba;
    public static int resIdLowerY1 = 0x7f12014d;
    public static int resIdLowerY2 = 0x7f1201c2;
    public static int resIdLowerY3 = 0x7f1201f6;
    public static int resIdLowerY4 = 0x7f12022a;
    public static int resIdLowerY5 = 0x7f1202a8;
    public static int resIdLowerZ = 0x7f120039;
    public static int resIdLowerZ0 = 0x7f1200bb;
    public static int resIdLowerZ1 = 0x7f120150;
    public static int resIdLowerZ2 = 0x7f1201c3;
    public static int resIdLowerZ3 = 0x7f1201f7;
    public static int resIdLowerZ4 = 0x7f12022b;
    public static int resIdLowerZ5 = 0x7f1202a9;
}
