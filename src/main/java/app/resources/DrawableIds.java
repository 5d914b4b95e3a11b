package app.resources;

/**
 * Drawable resource ids, all with package 0x7f and type 0x08. Each field name repeats its value,
 * so two fields never share a value.
 */
public abstract class DrawableIds {
    /**
     * Example: 0x7f0805b6 splits into package 0x7f, type 0x08 and entry 0x05b6.
     */
    public static int drawable_7f0805b6 = 0x7f0805b6;
    /**
     * Fields are listed in groups of four, not in numeric order; sort by value to find gaps or
     * neighbours.
     */
    public static int drawable_7f080609 = 0x7f080609;
    public static int drawable_7f08065b = 0x7f08065b;
    public static int drawable_7f0806cd = 0x7f0806cd;
    public static int drawable_7f0805b7 = 0x7f0805b7;
    public static int drawable_7f08060a = 0x7f08060a;
    public static int drawable_7f08065c = 0x7f08065c;
    public static int drawable_7f0806ce = 0x7f0806ce;
    public static int drawable_7f0805b9 = 0x7f0805b9;
    public static int drawable_7f08060c = 0x7f08060c;
    public static int drawable_7f080660 = 0x7f080660;
    public static int drawable_7f0806d6 = 0x7f0806d6;
    public static int drawable_7f0805ba = 0x7f0805ba;
    public static int drawable_7f08060e = 0x7f08060e;
    public static int drawable_7f080663 = 0x7f080663;
    public static int drawable_7f0806d7 = 0x7f0806d7;
    public static int drawable_7f0805bb = 0x7f0805bb;
    public static int drawable_7f08060f = 0x7f08060f;
    public static int drawable_7f080664 = 0x7f080664;
    public static int drawable_7f0806d8 = 0x7f0806d8;
    public static int drawable_7f0805bc = 0x7f0805bc;
    public static int drawable_7f080610 = 0x7f080610;
    public static int drawable_7f080665 = 0x7f080665;
    public static int drawable_7f0806d9 = 0x7f0806d9;
    public static int drawable_7f0805be = 0x7f0805be;
    public static int drawable_7f080611 = 0x7f080611;
    public static int drawable_7f080666 = 0x7f080666;
    public static int drawable_7f0806db = 0x7f0806db;
    public static int drawable_7f0805c1 = 0x7f0805c1;
    public static int drawable_7f080612 = 0x7f080612;
    public static int drawable_7f080667 = 0x7f080667;
    public static int drawable_7f0806dc = 0x7f0806dc;
    public static int drawable_7f0805c4 = 0x7f0805c4;
    public static int drawable_7f080613 = 0x7f080613;
    public static int drawable_7f080669 = 0x7f080669;
    public static int drawable_7f0806dd = 0x7f0806dd;
    public static int drawable_7f0805c6 = 0x7f0805c6;
    public static int drawable_7f080614 = 0x7f080614;
    public static int drawable_7f08066a = 0x7f08066a;
    public static int drawable_7f0806e7 = 0x7f0806e7;
    public static int drawable_7f0805c7 = 0x7f0805c7;
    public static int drawable_7f080617 = 0x7f080617;
    public static int drawable_7f08066f = 0x7f08066f;
    public static int drawable_7f0806e9 = 0x7f0806e9;
    public static int drawable_7f0805c8 = 0x7f0805c8;
    public static int drawable_7f080618 = 0x7f080618;
    public static int drawable_7f080670 = 0x7f080670;
    public static int drawable_7f0806ec = 0x7f0806ec;
    public static int drawable_7f0805c9 = 0x7f0805c9;
    public static int drawable_7f080619 = 0x7f080619;
    public static int drawable_7f080673 = 0x7f080673;
    public static int drawable_7f0806ed = 0x7f0806ed;
    public static int drawable_7f0805ca = 0x7f0805ca;
    public static int drawable_7f08061d = 0x7f08061d;
    public static int drawable_7f080674 = 0x7f080674;
    public static int drawable_7f0806f1 = 0x7f0806f1;
    public static int drawable_7f0805ce = 0x7f0805ce;
    public static int drawable_7f08061e = 0x7f08061e;
    public static int drawable_7f080675 = 0x7f080675;
    public static int drawable_7f0806f2 = 0x7f0806f2;
    public static int drawable_7f0805d0 = 0x7f0805d0;
    public static int drawable_7f080620 = 0x7f080620;
    public static int drawable_7f080676 = 0x7f080676;
    public static int drawable_7f0806fe = 0x7f0806fe;
    public static int drawable_7f0805d1 = 0x7f0805d1;
    public static int drawable_7f080623 = 0x7f080623;
    public static int drawable_7f080677 = 0x7f080677;
    public static int drawable_7f0806ff = 0x7f0806ff;
    public static int drawable_7f0805d3 = 0x7f0805d3;
    public static int drawable_7f080625 = 0x7f080625;
    public static int drawable_7f080679 = 0x7f080679;
    public static int drawable_7f080730 = 0x7f080730;
    public static int drawable_7f0805d4 = 0x7f0805d4;
    public static int drawable_7f080627 = 0x7f080627;
    public static int drawable_7f08067a = 0x7f08067a;
    public static int drawable_7f080731 = 0x7f080731;
    public static int drawable_7f0805d7 = 0x7f0805d7;
    public static int drawable_7f080628 = 0x7f080628;
    public static int drawable_7f08067b = 0x7f08067b;
    public static int drawable_7f080732 = 0x7f080732;
    public static int drawable_7f0805d8 = 0x7f0805d8;
    public static int drawable_7f080629 = 0x7f080629;
    public static int drawable_7f08067c = 0x7f08067c;
    /**
     * 0x7f08074f is the highest drawable entry here. No field runs past the 16-bit entry part, so
     * the type byte stays 0x08.
     */
    public static int drawable_7f08074f = 0x7f08074f;
    public static int drawable_7f0805da = 0x7f0805da;
    public static int drawable_7f08062c = 0x7f08062c;
    public static int drawable_7f08067f = 0x7f08067f;
    public static int drawable_7f0805db = 0x7f0805db;
    public static int drawable_7f08062f = 0x7f08062f;
    public static int drawable_7f080680 = 0x7f080680;
    public static int drawable_7f0805dd = 0x7f0805dd;
    public static int drawable_7f080630 = 0x7f080630;
    public static int drawable_7f080681 = 0x7f080681;
    public static int drawable_7f0805de = 0x7f0805de;
    public static int drawable_7f080631 = 0x7f080631;
    public static int drawable_7f080682 = 0x7f080682;
    public static int drawable_7f0805e0 = 0x7f0805e0;
    public static int drawable_7f080632 = 0x7f080632;
    public static int drawable_7f080685 = 0x7f080685;
    /**
     * The lowest drawable entry listed is 0x0561, below the groups before it, which shows the
     * order is not numeric.
     */
    public static int drawable_7f080561 = 0x7f080561;
    public static int drawable_7f0805e3 = 0x7f0805e3;
    public static int drawable_7f080633 = 0x7f080633;
    public static int drawable_7f080688 = 0x7f080688;
    public static int drawable_7f080562 = 0x7f080562;
    public static int drawable_7f0805e5 = 0x7f0805e5;
    public static int drawable_7f080634 = 0x7f080634;
    public static int drawable_7f080689 = 0x7f080689;
    public static int drawable_7f08056d = 0x7f08056d;
    public static int drawable_7f0805e7 = 0x7f0805e7;
    public static int drawable_7f080635 = 0x7f080635;
    public static int drawable_7f08068b = 0x7f08068b;
    public static int drawable_7f08056e = 0x7f08056e;
    public static int drawable_7f0805e8 = 0x7f0805e8;
    public static int drawable_7f080639 = 0x7f080639;
    public static int drawable_7f08068d = 0x7f08068d;
    public static int drawable_7f08058e = 0x7f08058e;
    public static int drawable_7f0805e9 = 0x7f0805e9;
    public static int drawable_7f08063a = 0x7f08063a;
    public static int drawable_7f08068f = 0x7f08068f;
    public static int drawable_7f08058f = 0x7f08058f;
    public static int drawable_7f0805eb = 0x7f0805eb;
    public static int drawable_7f08063c = 0x7f08063c;
    public static int drawable_7f080690 = 0x7f080690;
    public static int drawable_7f080597 = 0x7f080597;
    public static int drawable_7f0805ec = 0x7f0805ec;
    public static int drawable_7f08063d = 0x7f08063d;
    public static int drawable_7f080691 = 0x7f080691;
    public static int drawable_7f08059a = 0x7f08059a;
    public static int drawable_7f0805f1 = 0x7f0805f1;
    public static int drawable_7f080640 = 0x7f080640;
    public static int drawable_7f08069d = 0x7f08069d;
    public static int drawable_7f08059b = 0x7f08059b;
    public static int drawable_7f0805f4 = 0x7f0805f4;
    public static int drawable_7f080641 = 0x7f080641;
    public static int drawable_7f08069f = 0x7f08069f;
    public static int drawable_7f08059e = 0x7f08059e;
    public static int drawable_7f0805f5 = 0x7f0805f5;
    public static int drawable_7f080642 = 0x7f080642;
    public static int drawable_7f0806a1 = 0x7f0806a1;
    public static int drawable_7f08059f = 0x7f08059f;
    public static int drawable_7f0805f6 = 0x7f0805f6;
    public static int drawable_7f080643 = 0x7f080643;
    public static int drawable_7f0806a2 = 0x7f0806a2;
    public static int drawable_7f0805a0 = 0x7f0805a0;
    public static int drawable_7f0805f7 = 0x7f0805f7;
    public static int drawable_7f080645 = 0x7f080645;
    public static int drawable_7f0806ac = 0x7f0806ac;
    public static int drawable_7f0805a1 = 0x7f0805a1;
    public static int drawable_7f0805f8 = 0x7f0805f8;
    public static int drawable_7f080646 = 0x7f080646;
    public static int drawable_7f0806ae = 0x7f0806ae;
    public static int drawable_7f0805a4 = 0x7f0805a4;
    public static int drawable_7f0805f9 = 0x7f0805f9;
    public static int drawable_7f080647 = 0x7f080647;
    public static int drawable_7f0806b5 = 0x7f0806b5;
    public static int drawable_7f0805a5 = 0x7f0805a5;
    public static int drawable_7f0805fa = 0x7f0805fa;
    public static int drawable_7f080648 = 0x7f080648;
    public static int drawable_7f0806b6 = 0x7f0806b6;
    public static int drawable_7f0805a7 = 0x7f0805a7;
    public static int drawable_7f0805fc = 0x7f0805fc;
    public static int drawable_7f08064f = 0x7f08064f;
    public static int drawable_7f0806b7 = 0x7f0806b7;
    public static int drawable_7f0805a8 = 0x7f0805a8;
    public static int drawable_7f0805fd = 0x7f0805fd;
    public static int drawable_7f080650 = 0x7f080650;
    public static int drawable_7f0806b8 = 0x7f0806b8;
    public static int drawable_7f0805a9 = 0x7f0805a9;
    public static int drawable_7f0805fe = 0x7f0805fe;
    public static int drawable_7f080652 = 0x7f080652;
    public static int drawable_7f0806b9 = 0x7f0806b9;
    public static int drawable_7f0805aa = 0x7f0805aa;
    public static int drawable_7f080600 = 0x7f080600;
    public static int drawable_7f080653 = 0x7f080653;
    public static int drawable_7f0806ba = 0x7f0806ba;
    public static int drawable_7f0805ad = 0x7f0805ad;
    public static int drawable_7f080601 = 0x7f080601;
    public static int drawable_7f080654 = 0x7f080654;
    public static int drawable_7f0806c0 = 0x7f0806c0;
    public static int drawable_7f0805ae = 0x7f0805ae;
    public static int drawable_7f080602 = 0x7f080602;
    public static int drawable_7f080655 = 0x7f080655;
    public static int drawable_7f0806c1 = 0x7f0806c1;
    public static int drawable_7f0805af = 0x7f0805af;
    public static int drawable_7f080604 = 0x7f080604;
    public static int drawable_7f080656 = 0x7f080656;
    public static int drawable_7f0806c2 = 0x7f0806c2;
    public static int drawable_7f0805b2 = 0x7f0805b2;
    public static int drawable_7f080605 = 0x7f080605;
    public static int drawable_7f080657 = 0x7f080657;
    public static int drawable_7f0806c5 = 0x7f0806c5;
    public static int drawable_7f0805b3 = 0x7f0805b3;
    public static int drawable_7f080606 = 0x7f080606;
    public static int drawable_7f080658 = 0x7f080658;
    public static int drawable_7f0806c6 = 0x7f0806c6;
    public static int drawable_7f0805b4 = 0x7f0805b4;
    public static int drawable_7f080607 = 0x7f080607;
    public static int drawable_7f080659 = 0x7f080659;
    public static int drawable_7f0806c9 = 0x7f0806c9;
    public static int drawable_7f0805b5 = 0x7f0805b5;
    public static int drawable_7f080608 = 0x7f080608;
    public static int drawable_7f08065a = 0x7f08065a;
    public static int drawable_7f0806cc = 0x7f0806cc;
}
