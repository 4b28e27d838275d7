/*
 * Exposes a table of long keys read from ColumnKeys. Several entries copy an earlier key of this
 * class instead, so each always holds the same value as the entry it copies.
 */
package unnamed;

public abstract class WorkSpecColumns
{
    public static final long keyA = ColumnKeys.keyA;
    public static final long keyB = ColumnKeys.keyB;
    public static final long keyC = ColumnKeys.keyC;
    public static final long keyD = ColumnKeys.keyD;
    public static final long keyE = ColumnKeys.keyE;
    public static final long keyF = ColumnKeys.keyF;
    public static final long keyG = ColumnKeys.keyG;
    public static final long keyH = ColumnKeys.keyH;
    public static final long keyI = ColumnKeys.keyI;
    public static final long keyJ = ColumnKeys.keyJ;
    public static final long keyK = ColumnKeys.keyK;
    /**
     * An alias like this must stay below the field it copies: static fields initialize in textual
     * order, so a copy moved above a source that is not a compile-time constant would read 0.
     */
    public static final long keyL = WorkSpecColumns.keyK;
    public static final long keyM = ColumnKeys.keyM;
    public static final long keyN = ColumnKeys.keyN;
    public static final long keyO = ColumnKeys.keyO;
    public static final long keyP = WorkSpecColumns.keyO;
    public static final long keyQ = ColumnKeys.keyQ;
    public static final long keyR = WorkSpecColumns.keyG;
    public static final long keyS = ColumnKeys.keyS;
    public static final long keyT = ColumnKeys.keyT;
    public static final long keyU = ColumnKeys.keyU;
    public static final long keyV = WorkSpecColumns.keyU;
    public static final long keyW = ColumnKeys.keyW;
    public static final long keyX = ColumnKeys.keyX;
    public static final long keyY = ColumnKeys.keyY;
    public static final long keyZ = ColumnKeys.keyZ;
    public static final long keyAA = ColumnKeys.keyAA;
    public static final long keyAB = WorkSpecColumns.keyAA;
    /**
     * keyAC reaches back to keyE, far from its neighbours, so any reordering of the block must
     * keep keyE above it.
     */
    public static final long keyAC = WorkSpecColumns.keyE;
    public static final long keyAD = ColumnKeys.keyAD;
    public static final long keyAE = ColumnKeys.keyAE;
    public static final long keyAF = ColumnKeys.keyAF;
    public static final long keyAG = WorkSpecColumns.keyAF;
    public static final long keyAH = ColumnKeys.keyAH;
    /**
     * keyAI copies keyA and keyAJ copies keyAI, so all three hold the same value, and changing
     * keyA's source changes all of them.
     */
    public static final long keyAI = WorkSpecColumns.keyA;
    public static final long keyAJ = WorkSpecColumns.keyAI;
    public static final long keyAK = ColumnKeys.keyAK;
    public static final long keyAL = ColumnKeys.keyAL;
    public static final long keyAM = ColumnKeys.keyAM;
    public static final long keyAN = ColumnKeys.keyAN;
    public static final long keyAO = ColumnKeys.keyAO;
    public static final long keyAP = ColumnKeys.keyAP;
    public static final long keyAQ = ColumnKeys.keyAQ;
    public static final long keyAR = ColumnKeys.keyAR;
    public static final long keyAS = ColumnKeys.keyAS;
    public static final long keyAT = WorkSpecColumns.keyAS;
    public static final long keyAU = ColumnKeys.keyAU;
}
