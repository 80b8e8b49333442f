package com.ia.developmentcheck.interfaces;

/**
 * Holds the commands a host sends to its fragments.
 */
public class FragmentInterfaces {


    public interface SubmitCommandListener{
        abstract void onSubmit();
    }


    public interface PageChangeCommandListener{
        /**
         * Both are page positions: newPage in the usual order, newPageForRTLSupport the same page
         * when the pages run right to left.
         */
        abstract void onChangeCommandReceived(int newPage, int newPageForRTLSupport);
    }




}
