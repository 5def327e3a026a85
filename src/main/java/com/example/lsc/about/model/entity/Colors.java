/*
 * Hands out a random color palette of six ARGB values, chosen from eight fixed palettes.
 */
package com.example.lsc.about.model.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Colors {
    private static final List<int[]> Colors=new ArrayList<int[]>(){{
        add(new int[]{0xFFEDE7E4,0xFFE6CFCC,0xFFD3B4BF,0xFFAB97A3,0xFF8C8580,0xFFE2E6CE});
        add(new int[]{0xFFE9E7E8,0xFFDBDBDB,0xFF927965,0xFFB09F85,0xFFDCC7AC,0xFFEBE2D1});
        add(new int[]{0xFFEEF2F3,0xFFD8ECF4,0xFFAFDEF4,0xFF6EC1F6,0xFFCCCCE4,0xFFC9D9EC});
        add(new int[]{0xFFE8EBEF,0xFFD7DAD5,0xFFA29A90,0xFFE4C4B8,0xFFEAD4C8,0xFFEEE1DB});
        add(new int[]{0xFFCBDDDF,0xFFB1CFCF,0xFF8CB6B2,0xFF719A92,0xFFACBAC5,0xFFD9D4DA});
        add(new int[]{0xFFD4E0F9,0xFFBBD5F2,0xFFDEC3E1,0xFFEDCEE5,0xFFF4DAE2,0xFFF7E7DE});
        add(new int[]{0xFFDDDFEB,0xFFAAAABE,0xFF5F5E69,0xFF3F3C45,0xFF6F6260,0xFFB6A2A1});
        add(new int[]{0xFFEADFF2,0xFFA695A3,0xFF5E6069,0xFF939EB3,0xFFBAC7D1,0xFFEAF2D9});


    }};
    public static int[] getColors(){
        Random r = new Random();
        // nextInt(size) gives an index from 0 to size-1, so with eight palettes key is 0 to 7;
        // each call builds a new Random.
        int key = r.nextInt(Colors.size());
        // The stored array itself is returned, so a caller that writes into it changes that
        // palette for later calls.
        return Colors.get(key);
    }

}
