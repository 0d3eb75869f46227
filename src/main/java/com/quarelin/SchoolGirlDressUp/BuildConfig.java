package com.quarelin.SchoolGirlDressUp;

public final class BuildConfig { 
    public final static boolean DEBUG = false; 
}
