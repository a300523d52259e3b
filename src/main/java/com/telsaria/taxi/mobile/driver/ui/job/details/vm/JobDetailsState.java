/*
 * Job-details UI state with two nested variants: Details, which carries title, subtitle and note
 * strings, and Empty, used through its single shared INSTANCE.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm;

public abstract class JobDetailsState {
    
    public static final class Details extends JobDetailsState {
        
        public final String title;
        
        public final String subtitle;
        
        public final String note;
        
        public Details(String title, String subtitle, String note) {
            this.title = title;
            this.subtitle = subtitle;
            this.note = note;
        }
    }
    
    public static final class Empty extends JobDetailsState {
        
        public static final JobDetailsState.Empty INSTANCE = new JobDetailsState.Empty();
    }
}
