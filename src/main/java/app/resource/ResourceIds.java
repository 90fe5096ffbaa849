/*
 * Holds integer identifiers as named compile-time constants, plus a set of int arrays that are
 * built once when the class initializes. There are no methods. Other code reads the fields
 * directly, so the meaning of each number is set by the code that reads it. The scalar constants
 * reuse values freely: 0 alone is bound to dozens of names, so a value cannot be mapped back to
 * one name. Each array is a separate object, and a value can sit at different positions in
 * different arrays, so an index is only meaningful for the array it was read from.
 */
package app.resource;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one. Every member is static, so an instance would carry no state
 * of its own.
 */
public final class ResourceIds {
    /**
     * Each `public static final int` initialized with a literal is a constant variable. The
     * compiler copies its value into every class that reads it. If a value here changes, any class
     * compiled against the old value keeps using the old number until that class is recompiled.
     * Reading one of these constants does not trigger initialization of this class.
     */
    public static final int res_w = 0;
    public static final int res_x = 1;
    public static final int res_y = 2;
    /**
     * The names ending in 0 run upward one at a time from here: z0=8, A0=9, B0=10, and so on up to
     * M0=21. N0 then jumps to 23. Later in the file the same suffix restarts at 0 with U0 and n0,
     * so a suffix does not imply a value range.
     */
    public static final int res_z0 = 8;
    /**
     * res_z1 is 31, the same value as res_y8 near the end of the scalar list. Two names with equal
     * values are interchangeable to any code that only compares numbers.
     */
    public static final int res_z1 = 31;
    public static final int res_z2 = 5;
    public static final int res_z3 = 3;
    public static final int res_z4 = 12;
    /**
     * res_z5 shares the value 0 with res_w, res_B4, res_D7 and many others. For example, a switch
     * with `case res_w:` and `case res_z5:` both folds to `case 0:` twice, which the compiler
     * rejects as a duplicate label. Switches over these constants can therefore mix names only
     * when their values differ.
     */
    public static final int res_z5 = 0;
    public static final int res_z7 = 24;
    /**
     * res_z8 and res_A1 are both 32. From here the suffix-8 names climb one per letter: z8=32,
     * A8=33, up to Z8=58. This series and the suffix-1 series overlap, so equal numbers appear
     * under both suffixes, for example G1 and G8 are both 39.
     */
    public static final int res_z8 = 32;
    public static final int res_A0 = 9;
    public static final int res_A1 = 32;
    public static final int res_A2 = 6;
    public static final int res_A3 = 4;
    public static final int res_A5 = 1;
    public static final int res_A6 = 2;
    public static final int res_A7 = 25;
    public static final int res_A8 = 33;
    public static final int res_B0 = 10;
    public static final int res_B1 = 33;
    public static final int res_B2 = 7;
    public static final int res_B3 = 5;
    /**
     * The suffix-4 names begin here at 0 with B4 and count up one per letter: C4=1, D4=2, E4=3,
     * F4=4. G4 then jumps to 6. Any code that assumes these are contiguous would find no name with
     * the value 5 in this run.
     */
    public static final int res_B4 = 0;
    public static final int res_B5 = 2;
    public static final int res_B6 = 3;
    public static final int res_B7 = 26;
    public static final int res_B8 = 34;
    public static final int res_C0 = 11;
    public static final int res_C1 = 34;
    public static final int res_C2 = 8;
    public static final int res_C3 = 6;
    public static final int res_C4 = 1;
    public static final int res_C5 = 3;
    public static final int res_C6 = 4;
    public static final int res_C8 = 35;
    public static final int res_D0 = 12;
    public static final int res_D1 = 35;
    public static final int res_D2 = 9;
    public static final int res_D3 = 7;
    public static final int res_D4 = 2;
    public static final int res_D5 = 4;
    public static final int res_D6 = 5;
    /**
     * Suffix-7 names restart at 0 here, after z7=24, A7=25 and B7=26 above. D7, E7, F7 then count
     * 0, 1, 2. The same suffix restarts at 0 again with R7, T7 and b7 further down.
     */
    public static final int res_D7 = 0;
    public static final int res_D8 = 36;
    public static final int res_E0 = 13;
    public static final int res_E1 = 36;
    public static final int res_E2 = 10;
    public static final int res_E3 = 8;
    public static final int res_E4 = 3;
    public static final int res_E5 = 5;
    public static final int res_E6 = 6;
    public static final int res_E7 = 1;
    public static final int res_E8 = 37;
    public static final int res_F0 = 14;
    public static final int res_F1 = 37;
    public static final int res_F2 = 11;
    public static final int res_F3 = 9;
    public static final int res_F4 = 4;
    public static final int res_F5 = 6;
    public static final int res_F7 = 2;
    public static final int res_F8 = 38;
    /**
     * The single-letter uppercase names from res_G through res_Z take 0 through 19 in letter
     * order: G=0, H=1, and so on to Z=19. res_a0=20 and res_b0=21 continue that count.
     */
    public static final int res_G = 0;
    public static final int res_G0 = 15;
    /**
     * res_G1 is 39, skipping 38, while F1 above is 37. Because res_G8 is also 39, the two names
     * are equal.
     */
    public static final int res_G1 = 39;
    public static final int res_G2 = 12;
    public static final int res_G3 = 10;
    public static final int res_G4 = 6;
    public static final int res_G5 = 7;
    public static final int res_G7 = 3;
    public static final int res_G8 = 39;
    public static final int res_H = 1;
    public static final int res_H0 = 16;
    public static final int res_H1 = 40;
    /**
     * res_H2 is 15, following res_G2=12. Values 13 and 14 do not appear between them in the
     * suffix-2 run.
     */
    public static final int res_H2 = 15;
    public static final int res_H3 = 11;
    public static final int res_H4 = 7;
    public static final int res_H5 = 8;
    public static final int res_H7 = 4;
    public static final int res_H8 = 40;
    public static final int res_I = 2;
    public static final int res_I0 = 17;
    public static final int res_I1 = 41;
    public static final int res_I2 = 16;
    public static final int res_I3 = 12;
    public static final int res_I4 = 8;
    public static final int res_I5 = 9;
    /**
     * res_I6 starts the suffix-6 run at 0. J6, K6, L6, M6, N6, O6, P6, Q6 and R6 then take 1
     * through 9 in letter order.
     */
    public static final int res_I6 = 0;
    public static final int res_I7 = 5;
    public static final int res_I8 = 41;
    public static final int res_J = 3;
    public static final int res_J0 = 18;
    public static final int res_J3 = 13;
    public static final int res_J4 = 9;
    public static final int res_J5 = 10;
    public static final int res_J6 = 1;
    public static final int res_J7 = 6;
    public static final int res_J8 = 42;
    public static final int res_K = 4;
    public static final int res_K0 = 19;
    /**
     * res_K1 and res_K2 both hold 0. The suffix-1 run drops from I1=41 back to 0 here, then L1=1,
     * M1=2 and onward up to Q1=6.
     */
    public static final int res_K1 = 0;
    public static final int res_K2 = 0;
    public static final int res_K3 = 14;
    public static final int res_K4 = 10;
    public static final int res_K5 = 11;
    public static final int res_K6 = 2;
    public static final int res_K7 = 7;
    public static final int res_K8 = 43;
    public static final int res_L = 5;
    public static final int res_L0 = 20;
    public static final int res_L1 = 1;
    public static final int res_L3 = 15;
    public static final int res_L5 = 12;
    public static final int res_L6 = 3;
    public static final int res_L7 = 8;
    public static final int res_L8 = 44;
    public static final int res_M = 6;
    public static final int res_M0 = 21;
    public static final int res_M1 = 2;
    public static final int res_M2 = 0;
    public static final int res_M3 = 16;
    public static final int res_M5 = 13;
    public static final int res_M6 = 4;
    public static final int res_M7 = 9;
    public static final int res_M8 = 45;
    public static final int res_N = 7;
    /**
     * res_N0 is 23 while M0 is 21, so no suffix-0 name in this run holds 22.
     */
    public static final int res_N0 = 23;
    public static final int res_N1 = 3;
    public static final int res_N2 = 1;
    public static final int res_N3 = 19;
    public static final int res_N6 = 5;
    public static final int res_N7 = 10;
    public static final int res_N8 = 46;
    public static final int res_O = 8;
    public static final int res_O1 = 4;
    public static final int res_O3 = 20;
    public static final int res_O4 = 0;
    public static final int res_O6 = 6;
    /**
     * res_O7 is 12 and res_P7 is 14, so the suffix-7 run that counted D7=0 through N7=10 skips 11
     * and 13 here.
     */
    public static final int res_O7 = 12;
    public static final int res_O8 = 47;
    public static final int res_P = 9;
    public static final int res_P1 = 5;
    public static final int res_P3 = 21;
    public static final int res_P4 = 1;
    public static final int res_P6 = 7;
    public static final int res_P7 = 14;
    public static final int res_P8 = 48;
    public static final int res_Q = 10;
    public static final int res_Q1 = 6;
    public static final int res_Q6 = 8;
    public static final int res_Q8 = 49;
    public static final int res_R = 11;
    public static final int res_R0 = 3;
    /**
     * res_R2, R3, R4 and R7 are all 0. Each of these starts or restarts its own suffix run. For
     * example, S2, S3 and S4 are then all 1, and T2 and T3 are 2.
     */
    public static final int res_R2 = 0;
    public static final int res_R3 = 0;
    public static final int res_R4 = 0;
    public static final int res_R6 = 9;
    public static final int res_R7 = 0;
    public static final int res_R8 = 50;
    public static final int res_S = 12;
    public static final int res_S1 = 0;
    public static final int res_S2 = 1;
    public static final int res_S3 = 1;
    public static final int res_S4 = 1;
    public static final int res_S8 = 51;
    public static final int res_T = 13;
    public static final int res_T1 = 1;
    public static final int res_T2 = 2;
    public static final int res_T3 = 2;
    public static final int res_T7 = 0;
    public static final int res_T8 = 52;
    public static final int res_U = 14;
    /**
     * res_U0 restarts the suffix-0 run at 0 after N0=23. V0=1, W0=2, X0=3, Y0=4 and Z0=5 follow,
     * and a0=20 breaks the pattern.
     */
    public static final int res_U0 = 0;
    public static final int res_U1 = 2;
    public static final int res_U3 = 3;
    public static final int res_U7 = 1;
    public static final int res_U8 = 53;
    public static final int res_V = 15;
    public static final int res_V0 = 1;
    public static final int res_V4 = 0;
    public static final int res_V5 = 0;
    public static final int res_V7 = 2;
    public static final int res_V8 = 54;
    public static final int res_W = 16;
    public static final int res_W0 = 2;
    public static final int res_W1 = 0;
    public static final int res_W3 = 1;
    public static final int res_W4 = 1;
    public static final int res_W7 = 3;
    public static final int res_W8 = 55;
    public static final int res_X = 17;
    public static final int res_X0 = 3;
    public static final int res_X1 = 1;
    public static final int res_X3 = 2;
    public static final int res_X4 = 2;
    public static final int res_X7 = 4;
    public static final int res_X8 = 56;
    public static final int res_Y = 18;
    public static final int res_Y0 = 4;
    public static final int res_Y3 = 3;
    public static final int res_Y7 = 5;
    public static final int res_Y8 = 57;
    /**
     * res_Z is 19, the last of the G-to-Z run, and res_Z8 is 58, the last of the uppercase
     * suffix-8 run.
     */
    public static final int res_Z = 19;
    public static final int res_Z0 = 5;
    public static final int res_Z1 = 0;
    public static final int res_Z3 = 4;
    public static final int res_Z4 = 0;
    public static final int res_Z7 = 6;
    public static final int res_Z8 = 58;
    /**
     * The lowercase names continue several suffix runs. For example, a1=6 and b1=7 pick up where
     * Q1=6 left off, and then c1=8 through y1=30 climb by one per letter.
     */
    public static final int res_a0 = 20;
    public static final int res_a1 = 6;
    public static final int res_a2 = 1;
    public static final int res_a4 = 6;
    public static final int res_a5 = 1;
    public static final int res_a8 = 7;
    /**
     * res_a9 is 59, one above Z8=58, but res_b9 jumps to 62. From there c9=63 through k9=71 climb
     * by one.
     */
    public static final int res_a9 = 59;
    public static final int res_b0 = 21;
    public static final int res_b1 = 7;
    public static final int res_b2 = 2;
    public static final int res_b4 = 7;
    public static final int res_b5 = 2;
    public static final int res_b6 = 0;
    public static final int res_b7 = 0;
    public static final int res_b8 = 8;
    /**
     * res_b9 is 62, so no name in the suffix-9 run holds 60 or 61. Any range check on this run
     * must allow for that gap.
     */
    public static final int res_b9 = 62;
    public static final int res_c1 = 8;
    public static final int res_c4 = 8;
    public static final int res_c7 = 1;
    public static final int res_c8 = 9;
    public static final int res_c9 = 63;
    public static final int res_d0 = 1;
    public static final int res_d1 = 9;
    public static final int res_d4 = 9;
    public static final int res_d7 = 2;
    public static final int res_d8 = 10;
    public static final int res_d9 = 64;
    public static final int res_e0 = 2;
    public static final int res_e1 = 10;
    public static final int res_e5 = 0;
    public static final int res_e7 = 3;
    public static final int res_e8 = 11;
    public static final int res_e9 = 65;
    public static final int res_f0 = 3;
    public static final int res_f1 = 11;
    public static final int res_f4 = 0;
    public static final int res_f5 = 1;
    public static final int res_f6 = 0;
    public static final int res_f7 = 4;
    public static final int res_f8 = 12;
    public static final int res_f9 = 66;
    public static final int res_g0 = 4;
    public static final int res_g1 = 12;
    public static final int res_g4 = 1;
    public static final int res_g5 = 2;
    public static final int res_g6 = 1;
    public static final int res_g7 = 5;
    public static final int res_g8 = 13;
    public static final int res_g9 = 67;
    public static final int res_h0 = 5;
    public static final int res_h1 = 13;
    public static final int res_h4 = 2;
    public static final int res_h5 = 3;
    public static final int res_h6 = 2;
    public static final int res_h7 = 6;
    public static final int res_h8 = 14;
    public static final int res_h9 = 68;
    public static final int res_i0 = 6;
    public static final int res_i1 = 14;
    public static final int res_i4 = 3;
    public static final int res_i5 = 4;
    public static final int res_i6 = 3;
    public static final int res_i7 = 7;
    public static final int res_i8 = 15;
    public static final int res_i9 = 69;
    public static final int res_j0 = 7;
    public static final int res_j1 = 15;
    public static final int res_j3 = 0;
    public static final int res_j4 = 4;
    public static final int res_j6 = 4;
    public static final int res_j7 = 8;
    public static final int res_j8 = 16;
    public static final int res_j9 = 70;
    public static final int res_k0 = 8;
    public static final int res_k1 = 16;
    public static final int res_k3 = 1;
    public static final int res_k4 = 5;
    public static final int res_k6 = 5;
    public static final int res_k7 = 9;
    public static final int res_k8 = 17;
    public static final int res_k9 = 71;
    /**
     * The plain lowercase names res_l through res_t take 0 through 8 in letter order.
     */
    public static final int res_l = 0;
    public static final int res_l1 = 17;
    public static final int res_l4 = 6;
    public static final int res_l6 = 6;
    public static final int res_l7 = 10;
    public static final int res_l8 = 18;
    public static final int res_m = 1;
    public static final int res_m1 = 18;
    public static final int res_m4 = 7;
    public static final int res_m6 = 7;
    public static final int res_m7 = 11;
    public static final int res_m8 = 19;
    /**
     * res_m9, n9 and o9 restart the suffix-9 run at 0, 1 and 2 after k9=71, so the suffix-9 values
     * are not monotonic across the alphabet.
     */
    public static final int res_m9 = 0;
    public static final int res_n = 2;
    /**
     * res_n0 is 0 and res_o0 is 1. The lowercase suffix-0 run also has d0=1 and e0=2 above, so
     * equal values recur within the same suffix.
     */
    public static final int res_n0 = 0;
    public static final int res_n1 = 19;
    public static final int res_n4 = 8;
    public static final int res_n6 = 8;
    public static final int res_n7 = 12;
    public static final int res_n8 = 20;
    public static final int res_n9 = 1;
    public static final int res_o = 3;
    public static final int res_o0 = 1;
    public static final int res_o1 = 20;
    public static final int res_o4 = 9;
    public static final int res_o6 = 9;
    public static final int res_o7 = 13;
    public static final int res_o8 = 21;
    public static final int res_o9 = 2;
    public static final int res_p = 4;
    public static final int res_p0 = 2;
    public static final int res_p1 = 21;
    public static final int res_p3 = 0;
    public static final int res_p7 = 14;
    public static final int res_p8 = 22;
    public static final int res_q = 5;
    public static final int res_q1 = 22;
    public static final int res_q3 = 1;
    public static final int res_q4 = 0;
    public static final int res_q6 = 0;
    public static final int res_q7 = 15;
    public static final int res_q8 = 23;
    public static final int res_r = 6;
    public static final int res_r0 = 0;
    public static final int res_r1 = 23;
    public static final int res_r2 = 0;
    public static final int res_r3 = 2;
    public static final int res_r4 = 1;
    public static final int res_r6 = 1;
    public static final int res_r7 = 16;
    public static final int res_r8 = 24;
    public static final int res_s = 7;
    public static final int res_s0 = 1;
    public static final int res_s1 = 24;
    public static final int res_s2 = 1;
    public static final int res_s3 = 3;
    public static final int res_s4 = 2;
    public static final int res_s6 = 2;
    public static final int res_s7 = 17;
    public static final int res_s8 = 25;
    public static final int res_t = 8;
    public static final int res_t0 = 2;
    public static final int res_t1 = 25;
    public static final int res_t3 = 4;
    public static final int res_t4 = 3;
    public static final int res_t5 = 0;
    public static final int res_t6 = 3;
    public static final int res_t7 = 18;
    public static final int res_t8 = 26;
    public static final int res_u0 = 3;
    public static final int res_u1 = 26;
    public static final int res_u2 = 0;
    public static final int res_u3 = 5;
    public static final int res_u4 = 4;
    public static final int res_u5 = 1;
    public static final int res_u6 = 4;
    public static final int res_u7 = 19;
    public static final int res_u8 = 27;
    public static final int res_v0 = 4;
    public static final int res_v1 = 27;
    public static final int res_v2 = 1;
    public static final int res_v4 = 5;
    public static final int res_v5 = 2;
    public static final int res_v6 = 5;
    public static final int res_v7 = 20;
    public static final int res_v8 = 28;
    public static final int res_w0 = 5;
    public static final int res_w1 = 28;
    public static final int res_w2 = 2;
    public static final int res_w3 = 0;
    public static final int res_w4 = 6;
    public static final int res_w5 = 3;
    public static final int res_w6 = 6;
    public static final int res_w7 = 21;
    public static final int res_w8 = 29;
    public static final int res_x0 = 6;
    public static final int res_x1 = 29;
    public static final int res_x2 = 3;
    public static final int res_x3 = 1;
    public static final int res_x4 = 7;
    public static final int res_x5 = 4;
    /**
     * res_x6 is 9, while w6=6 and y6=10. No lowercase suffix-6 name in this run holds 7 or 8.
     */
    public static final int res_x6 = 9;
    public static final int res_x7 = 22;
    public static final int res_x8 = 30;
    public static final int res_y0 = 7;
    public static final int res_y1 = 30;
    public static final int res_y2 = 4;
    public static final int res_y3 = 2;
    public static final int res_y4 = 11;
    public static final int res_y6 = 10;
    public static final int res_y7 = 23;
    /**
     * res_y8 is 31, the top of the lowercase suffix-8 run that begins at a8=7. It equals res_z1 at
     * the start of the list.
     */
    public static final int res_y8 = 31;
    /**
     * The styleable arrays start here. Unlike the scalars, they are not constant variables: they
     * are created when this class initializes, and the first access to any of them triggers that
     * initialization. `final` fixes which array the field refers to, not its elements. An element
     * assignment through this field would be seen by every reader. This array holds 29 values in
     * ascending order, so valid indices run 0 to 28.
     */
    public static final int[] styleable_a = new int[]{2130968650, 2130968657, 2130968658, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968952, 2130968973, 2130968974, 2130969017, 2130969144, 2130969153, 2130969159, 2130969160, 2130969164, 2130969183, 2130969207, 2130969351, 2130969506, 2130969558, 2130969566, 2130969567, 2130969728, 2130969732, 2130969866, 2130969880};
    /**
     * This one-element array admits only index 0. The same value opens styleable_h3, styleable_l2
     * and styleable_O5, and each of those holds it in its own separate array object.
     */
    public static final int[] styleable_b = new int[]{16842931};
    /**
     * This array's single value is also the first element of styleable_Q0, at index 0 in both
     * arrays.
     */
    public static final int[] styleable_c = new int[]{16843071};
    /**
     * This array has length 0. A loop over it runs zero times, and any indexed read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable_d = new int[0];
    /**
     * Five of these six values also appear in styleable_a but at different positions. For example,
     * 2130969144 is index 3 here and index 13 in styleable_a. An index taken from one array does
     * not carry over to the other.
     */
    public static final int[] styleable_e = new int[]{2130968650, 2130968657, 2130968821, 2130969144, 2130969732, 2130969880};
    public static final int[] styleable_f = new int[]{2130969046, 2130969189};
    /**
     * The array opens with the only value below 2130968000 in it, followed by seven larger values,
     * all in ascending order. Inserting a value anywhere shifts the index of every later element.
     */
    public static final int[] styleable_g = new int[]{16842994, 2130968724, 2130968727, 2130969339, 2130969340, 2130969502, 2130969670, 2130969678};
    /**
     * This array has the same six values in the same order as styleable_U6. Both are created by
     * separate `new int[]` expressions, so they are distinct objects and `==` between them is
     * false.
     */
    public static final int[] styleable_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at index 1 here, at index 0 in styleable_j, and at index 0 in styleable_V6. The
     * same value has a different position depending on which array is read.
     */
    public static final int[] styleable_i = new int[]{16842960, 16843161};
    /**
     * This array has four values. Its first, 16843161, also ends styleable_i, and its last three
     * climb by one: 16843849, 16843850, 16843851.
     */
    public static final int[] styleable_j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] styleable_k = new int[]{16842964, 16843919, 16844096, 2130969017, 2130969047, 2130969326, 2130969327, 2130969328, 2130969717};
    public static final int[] styleable_u = new int[]{2130969708, 2130969709, 2130969713, 2130969714};
    public static final int[] styleable_v = new int[]{2130969321, 2130969322, 2130969323};
    /**
     * Like styleable_d, this array has length 0. Any indexed read throws, and its length reports
     * 0.
     */
    public static final int[] styleable_z = new int[0];
    public static final int[] styleable_A = new int[]{16843033, 2130969696, 2130969863, 2130969864};
    public static final int[] styleable_B = new int[]{16843074, 2130969857, 2130969858, 2130969859};
    public static final int[] styleable_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleable_D = new int[]{16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003, 2130969004, 2130969005, 2130969006, 2130969021, 2130969079, 2130969117, 2130969126, 2130969237, 2130969331, 2130969776, 2130969831};
    /**
     * This is one of the longest arrays in the table. Two small values come first, followed by a
     * long ascending run of larger ones, many of them consecutive. Inserting or removing an
     * element renumbers every position after it.
     */
    public static final int[] styleable_E = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968641, 2130968696, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968729, 2130968730, 2130968767, 2130968778, 2130968834, 2130968835, 2130968836, 2130968838, 2130968839, 2130968840, 2130968841, 2130968866, 2130968868, 2130968890, 2130968921, 2130968970, 2130968971, 2130968972, 2130968979, 2130968984, 2130969010, 2130969011, 2130969014, 2130969015, 2130969016, 2130969159, 2130969177, 2130969335, 2130969336, 2130969337, 2130969338, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969532, 2130969533, 2130969534, 2130969557, 2130969559, 2130969583, 2130969585, 2130969586, 2130969587, 2130969619, 2130969620, 2130969621, 2130969622, 2130969688, 2130969689, 2130969740, 2130969799, 2130969801, 2130969802, 2130969803, 2130969805, 2130969806, 2130969807, 2130969808, 2130969819, 2130969820, 2130969883, 2130969884, 2130969887, 2130969888, 2130969934, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958};
    public static final int[] styleable_F = new int[]{2130968651, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130969161, 2130969162, 2130969433, 2130969512, 2130969514, 2130969931, 2130969932};
    /**
     * The first element is the only value below 2130968000 here. The remaining eight are larger
     * and ascending, so index 0 is the only small one.
     */
    public static final int[] styleable_c0 = new int[]{16843065, 2130969149, 2130969184, 2130969446, 2130969660, 2130969662, 2130969896, 2130969899, 2130969904};
    public static final int[] styleable_l0 = new int[]{2130968616, 2130968659, 2130969017, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969154, 2130969442, 2130969505, 2130969525, 2130969527, 2130969528, 2130969604};
    public static final int[] styleable_m0 = new int[]{16843072, 2130968896, 2130969201};
    public static final int[] styleable_q0 = new int[]{16843039, 16843040, 16843840, 2130968659, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968688, 2130968689, 2130968690, 2130968691, 2130969137, 2130969375, 2130969376, 2130969377, 2130969525, 2130969527, 2130969528, 2130969531, 2130969627, 2130969635, 2130969659};
    /**
     * This is a single-element array; only index 0 is valid.
     */
    public static final int[] styleable_O0 = new int[]{2130968623};
    public static final int[] styleable_P0 = new int[]{2130969582, 2130969658};
    public static final int[] styleable_Q0 = new int[]{16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968912, 2130968913, 2130968915, 2130968916, 2130968918};
    public static final int[] styleable_S0 = new int[]{16843016, 2130968764, 2130968765, 2130968766};
    public static final int[] styleable_T0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771, 2130968775, 2130968776, 2130968779, 2130968780, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968794, 2130968795, 2130968796, 2130968798, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130969034, 2130969151, 2130969165, 2130969169, 2130969606, 2130969627, 2130969635, 2130969667, 2130969821, 2130969836};
    /**
     * Every value here is above 2130968000, unlike arrays such as styleable_g that open with
     * smaller values.
     */
    public static final int[] styleable_J1 = new int[]{2130968769, 2130968790, 2130968791, 2130968792, 2130969624, 2130969679, 2130969680};
    public static final int[] styleable_R1 = new int[]{2130969185, 2130969187, 2130969188};
    public static final int[] styleable_V1 = new int[]{2130968810, 2130968813};
    public static final int[] styleable_Y1 = new int[]{2130968811, 2130969413, 2130969625};
    public static final int[] styleable_c2 = new int[]{2130968825, 2130968826, 2130968827, 2130968919, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969064, 2130969128, 2130969437, 2130969613, 2130969615, 2130969718, 2130969866, 2130969868, 2130969869, 2130969876, 2130969879, 2130969882};
    public static final int[] styleable_d2 = new int[]{2130969251, 2130969252};
    public static final int[] styleable_e2 = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969232};
    public static final int[] styleable_f2 = new int[]{16843015, 2130968721, 2130968731, 2130968732};
    /**
     * This array and styleable_j2 begin with the same nine values in the same order. They differ
     * later, because styleable_j2 has 16843189 and 16843190 inserted after 16843072. From that
     * point on, positions no longer line up between the two.
     */
    public static final int[] styleable_g2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968677, 2130968678, 2130968679, 2130968763, 2130968901, 2130968902, 2130968997, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969139, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969314, 2130969325, 2130969496, 2130969497, 2130969540, 2130969550, 2130969555, 2130969577, 2130969578, 2130969579, 2130969907, 2130969909, 2130969911, 2130969940};
    /**
     * This array shares many values with styleable_g2 but adds others early on, such as 16842965
     * through 16842969. The same value therefore sits at different indices in the two arrays.
     */
    public static final int[] styleable_h2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968677, 2130968678, 2130968679, 2130968763, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968898, 2130968901, 2130968902, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969139, 2130969244, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969314, 2130969319, 2130969325};
    public static final int[] styleable_i2 = new int[]{2130968904, 2130969554};
    /**
     * Compared with styleable_g2, the extra 16843189 and 16843190 at indices 13 and 14 shift every
     * later shared value two positions higher.
     */
    public static final int[] styleable_j2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968677, 2130968678, 2130968679, 2130968763, 2130968897, 2130968901, 2130968902, 2130968969, 2130968997, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969139, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969314, 2130969325, 2130969496, 2130969497, 2130969540, 2130969550, 2130969555, 2130969579, 2130969909, 2130969911};
    public static final int[] styleable_k2 = new int[]{2130969231, 2130969716};
    public static final int[] styleable_l2 = new int[]{16842931, 2130969248, 2130969249, 2130969250, 2130969299, 2130969312, 2130969313};
    public static final int[] styleable_m2 = new int[]{2130968639, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130969444};
    public static final int[] styleable_n2 = new int[]{2130968637, 2130968638, 2130968676, 2130968833, 2130969002, 2130969136, 2130969687, 2130969842};
    /**
     * This single value also appears in styleable_a at index 12 and in styleable_p2 at index 1,
     * but here it is index 0.
     */
    public static final int[] styleable_o2 = new int[]{2130969017};
    public static final int[] styleable_p2 = new int[]{2130968824, 2130969017, 2130969057, 2130969058, 2130969151, 2130969667, 2130969671};
    public static final int[] styleable_q2 = new int[]{2130968680, 2130968681};
    public static final int[] styleable_t2 = new int[]{16842766, 2130968659, 2130968660, 2130968695, 2130969017, 2130969034, 2130969072, 2130969073, 2130969151, 2130969163, 2130969435, 2130969564, 2130969606, 2130969627, 2130969635, 2130969667, 2130969926};
    /**
     * This one-element array holds the same value as index 0 of styleable_q2. styleable_q2 adds
     * 2130968681 at index 1.
     */
    public static final int[] styleable_J2 = new int[]{2130968680};
    public static final int[] styleable_L2 = new int[]{2130969219, 2130969332};
    public static final int[] styleable_O2 = new int[]{2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124};
    public static final int[] styleable_P2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969116, 2130969125, 2130969126, 2130969127, 2130969916};
    public static final int[] styleable_Q2 = new int[]{16843017, 16843264, 2130969130};
    /**
     * This array has three values, with 16842961 at index 2. styleable_V2, declared next, drops
     * 16842960, so the same 16842961 is at index 1 there.
     */
    public static final int[] styleable_U2 = new int[]{16842755, 16842960, 16842961};
    /**
     * This array has two values. Index 1 here corresponds to index 2 of styleable_U2.
     */
    public static final int[] styleable_V2 = new int[]{16842755, 16842961};
    public static final int[] styleable_W2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable_X2 = new int[]{16843173, 16844052};
    public static final int[] styleable_Y2 = new int[]{2130968626, 2130968692, 2130968714, 2130968920, 2130968941, 2130969178, 2130969179, 2130969180, 2130969181, 2130969523, 2130969608, 2130969609, 2130969610, 2130969942};
    public static final int[] styleable_Z2 = new int[]{2130969375, 2130969376, 2130969377, 2130969525, 2130969527, 2130969528, 2130969531};
    /**
     * The first twelve values are small and the rest are large. Compared with styleable_b3 and
     * styleable_d3, this array keeps 16843552 and 16843553, which shifts all shared values after
     * index 0 by two places.
     */
    public static final int[] styleable_a3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968945, 2130969133, 2130969496, 2130969498, 2130969907, 2130969909, 2130969911};
    /**
     * This array differs from styleable_d3 only in its last five values: it ends at 2130969948,
     * while styleable_d3 starts that tail one lower at 2130969943.
     */
    public static final int[] styleable_b3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968945, 2130969133, 2130969496, 2130969498, 2130969909, 2130969911, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948};
    public static final int[] styleable_c3 = new int[]{2130968945, 2130968997, 2130969133, 2130969229, 2130969498, 2130969540, 2130969544, 2130969545, 2130969546, 2130969547, 2130969681, 2130969909};
    public static final int[] styleable_d3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968945, 2130969133, 2130969496, 2130969498, 2130969909, 2130969911, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947};
    public static final int[] styleable_e3 = new int[]{2130969133, 2130969498, 2130969499, 2130969500, 2130969515, 2130969517, 2130969518, 2130969913, 2130969914, 2130969915, 2130969936, 2130969937, 2130969938};
    public static final int[] styleable_f3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968677, 2130968678, 2130968679, 2130968763, 2130968901, 2130968902, 2130969139, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969314, 2130969325, 2130969434, 2130969439, 2130969445, 2130969449};
    public static final int[] styleable_g3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968974, 2130968982, 2130969440, 2130969666};
    public static final int[] styleable_h3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable_i3 = new int[]{2130969182, 2130969186};
    /**
     * This array holds two consecutive values at indices 0 and 1.
     */
    public static final int[] styleable_l3 = new int[]{16843436, 16843437};
    public static final int[] styleable_m3 = new int[]{2130968652, 2130968653, 2130968654, 2130968655};
    public static final int[] styleable_n3 = new int[]{2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390};
    public static final int[] styleable_o3 = new int[]{16843296, 16843916, 2130969674, 2130969675, 2130969676, 2130969677};
    public static final int[] styleable_v3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968929, 2130969017, 2130969164, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171, 2130969606, 2130969627, 2130969635, 2130969720, 2130969721, 2130969881};
    public static final int[] styleable_Q3 = new int[]{16842766, 2130968768, 2130969624, 2130969680};
    public static final int[] styleable_V3 = new int[]{16843277, 2130968958, 2130968959, 2130968960, 2130968961, 2130969511, 2130969584, 2130969960, 2130969961, 2130969962};
    public static final int[] styleable_e4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969198, 2130969212, 2130969213, 2130969220, 2130969221, 2130969225};
    public static final int[] styleable_p4 = new int[]{16843237, 2130968747, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130969606, 2130969627, 2130969635, 2130969710, 2130969720, 2130969721};
    public static final int[] styleable_A4 = new int[]{16843015, 2130968721, 2130968723, 2130968725, 2130968726, 2130968731, 2130968762, 2130968777, 2130969036, 2130969043, 2130969928};
    public static final int[] styleable_L4 = new int[]{2130969711, 2130969712};
    public static final int[] styleable_M4 = new int[]{2130968975, 2130968980, 2130968981, 2130968983, 2130969238};
    public static final int[] styleable_N4 = new int[]{2130968731, 2130969928};
    /**
     * This array holds two values. The same pair appears inside several larger arrays, such as
     * styleable_T0, styleable_v3 and styleable_p4, at other positions.
     */
    public static final int[] styleable_Q4 = new int[]{2130969627, 2130969635};
    public static final int[] styleable_T4 = new int[]{2130969845, 2130969846, 2130969847, 2130969900, 2130969901, 2130969902};
    public static final int[] styleable_U4 = new int[]{16843958, 16844159, 2130969331};
    public static final int[] styleable_Y4 = new int[]{16842804, 16844159, 2130969331};
    public static final int[] styleable_c5 = new int[]{2130968812, 2130969230};
    public static final int[] styleable_d5 = new int[]{2130969352, 2130969354, 2130969505, 2130969729, 2130969867};
    public static final int[] styleable_j5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * The first thirteen values are small and ascending, followed by ten larger ones. 2130969170
     * and 2130969171 are at indices 18 and 19 here but at 14 and 15 in styleable_v3.
     */
    public static final int[] styleable_k5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968625, 2130968905, 2130969170, 2130969171, 2130969513, 2130969661, 2130969890};
    public static final int[] styleable_l5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969563, 2130969722};
    public static final int[] styleable_m5 = new int[]{2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455};
    public static final int[] styleable_n5 = new int[]{2130968628, 2130968631, 2130968997, 2130969495, 2130969497, 2130969540, 2130969577, 2130969578, 2130969579, 2130969909};
    public static final int[] styleable_o5 = new int[]{2130969516, 2130969519};
    public static final int[] styleable_p5 = new int[]{2130968635, 2130968942, 2130969244, 2130969456, 2130969496, 2130969668};
    public static final int[] styleable_q5 = new int[]{2130968962, 2130969245};
    public static final int[] styleable_r5 = new int[]{2130969773, 2130969774, 2130969775};
    public static final int[] styleable_s5 = new int[]{16843093, 16843097, 16843173, 2130969374, 2130969627};
    public static final int[] styleable_y5 = new int[]{2130968659, 2130969017, 2130969195, 2130969196, 2130969203, 2130969204, 2130969208, 2130969209, 2130969211, 2130969223, 2130969224, 2130969225, 2130969236, 2130969441};
    public static final int[] styleable_N5 = new int[]{2130969143, 2130969206, 2130969443, 2130969525, 2130969531};
    public static final int[] styleable_O5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968698, 2130968980, 2130968981, 2130969008, 2130969017, 2130969143, 2130969196, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969222, 2130969225, 2130969226, 2130969441, 2130969627, 2130969635, 2130969723, 2130969724, 2130969725, 2130969726, 2130969891};
    public static final int[] styleable_P5 = new int[]{2130968808, 2130969772};
    public static final int[] styleable_Q5 = new int[]{2130968640, 2130968994, 2130968995, 2130968996, 2130969329, 2130969430, 2130969438, 2130969501, 2130969509, 2130969521, 2130969607, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969892, 2130969893, 2130969894};
    public static final int[] styleable_R5 = new int[]{16843126, 16843465, 2130969522};
    /**
     * This is a single-element array; only index 0 is valid.
     */
    public static final int[] styleable_S5 = new int[]{2130969707};
    public static final int[] styleable_T5 = new int[]{16842972, 16843551, 2130969287, 2130969496, 2130969940};
    public static final int[] styleable_U5 = new int[]{2130969413};
    public static final int[] styleable_W5 = new int[]{2130969447, 2130969930};
    public static final int[] styleable_X5 = new int[]{2130969524, 2130969530};
    public static final int[] styleable_Y5 = new int[]{16842948, 16842987, 16842993, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969246, 2130969605, 2130969686, 2130969697};
    public static final int[] styleable_Z5 = new int[]{2130969190};
    public static final int[] styleable_a6 = new int[]{2130968687};
    public static final int[] styleable_c6 = new int[]{16842804, 16843087, 16843088, 2130968963, 2130968965, 2130969017, 2130969129, 2130969152, 2130969505, 2130969720, 2130969721, 2130969865};
    public static final int[] styleable_d6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968643, 2130968814, 2130968895, 2130968964, 2130969138, 2130969143, 2130969152, 2130969172, 2130969243, 2130969580, 2130969581, 2130969616, 2130969617, 2130969618, 2130969727, 2130969736, 2130969927, 2130969941};
    public static final int[] styleable_e6 = new int[]{2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934};
    public static final int[] styleable_p6 = new int[]{2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969627, 2130969635, 2130969720, 2130969721};
    public static final int[] styleable_z6 = new int[]{16843039, 16843040, 16843840, 2130968659, 2130968682, 2130968923, 2130969627, 2130969635};
    public static final int[] styleable_F6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969140, 2130969141, 2130969234, 2130969235, 2130969448, 2130969843, 2130969844, 2130969848, 2130969849, 2130969850, 2130969854, 2130969855, 2130969856, 2130969860, 2130969861, 2130969862, 2130969896, 2130969897, 2130969898, 2130969903};
    public static final int[] styleable_G6 = new int[]{2130969683, 2130969684, 2130969685};
    public static final int[] styleable_H6 = new int[]{16843039, 2130968613, 2130968632, 2130968656, 2130968659, 2130968660, 2130969017, 2130969431, 2130969627, 2130969635};
    public static final int[] styleable_S6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969558};
    /**
     * 2130968903 is at index 1 here and at index 0 in styleable_t9, so the two arrays give it
     * different positions.
     */
    public static final int[] styleable_T6 = new int[]{16842960, 2130968903};
    /**
     * Same contents as styleable_h, but a separate array object.
     */
    public static final int[] styleable_U6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * This array holds one value, 16843161, which is also styleable_i[1] and styleable_j[0].
     */
    public static final int[] styleable_V6 = new int[]{16843161};
    public static final int[] styleable_W6 = new int[]{2130968966};
    public static final int[] styleable_X6 = new int[]{16843044, 16843045, 16843074, 2130969669, 2130969690, 2130969738, 2130969739, 2130969741, 2130969851, 2130969852, 2130969853, 2130969895, 2130969905, 2130969906};
    public static final int[] styleable_Y6 = new int[]{2130969928};
    public static final int[] styleable_Z6 = new int[]{16842754, 16842994, 16843087};
    /**
     * All 27 values are large and mostly consecutive, but 2130969764 and 2130969767 are absent, so
     * the position of a value is not simply its difference from the first value.
     */
    public static final int[] styleable_a7 = new int[]{2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969765, 2130969766, 2130969768, 2130969769, 2130969770};
    public static final int[] styleable_C7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969117, 2130969126, 2130969776, 2130969831};
    /**
     * This is a single-element array; only index 0 is valid.
     */
    public static final int[] styleable_Q7 = new int[]{2130969826};
    /**
     * Seven small values lead, followed by a long ascending run of larger ones. 2130969627 and
     * 2130969635 sit near the end here, while they make up the whole of styleable_Q4.
     */
    public static final int[] styleable_S7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969044, 2130969045, 2130969048, 2130969145, 2130969146, 2130969147, 2130969148, 2130969155, 2130969156, 2130969157, 2130969158, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969551, 2130969552, 2130969553, 2130969560, 2130969561, 2130969562, 2130969627, 2130969635, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969733, 2130969734, 2130969735};
    public static final int[] styleable_l9 = new int[]{16842804, 2130969032, 2130969033};
    public static final int[] styleable_p9 = new int[]{16842927, 16843072, 2130968722, 2130968822, 2130968823, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130969351, 2130969353, 2130969432, 2130969441, 2130969503, 2130969504, 2130969558, 2130969728, 2130969730, 2130969731, 2130969866, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969877, 2130969878};
    public static final int[] styleable_q9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659};
    public static final int[] styleable_r9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969907};
    /**
     * The first value is small and the other ten are large. Because 2130969245 is at index 5 here
     * and index 1 in styleable_q5, an index does not carry between these arrays.
     */
    public static final int[] styleable_s9 = new int[]{16842960, 2130968649, 2130968899, 2130968900, 2130969012, 2130969245, 2130969493, 2130969540, 2130969698, 2130969908, 2130969910};
    public static final int[] styleable_t9 = new int[]{2130968903, 2130969600, 2130969601, 2130969602, 2130969603};
    public static final int[] styleable_u9 = new int[]{16842752, 16842970, 2130969526, 2130969529, 2130969841};
    public static final int[] styleable_v9 = new int[]{16842964, 2130968659, 2130968660};
    /**
     * This single value also opens styleable_g2, styleable_h2, styleable_j2, styleable_f3 and
     * styleable_Y5, at index 0 in each.
     */
    public static final int[] styleable_w9 = new int[]{16842948};
    /**
     * This is the last array in the table. It holds three values in ascending order: 16842960 at
     * index 0, then 16842994 and 16842995 at indices 1 and 2.
     */
    public static final int[] styleable_x9 = new int[]{16842960, 16842994, 16842995};
}
