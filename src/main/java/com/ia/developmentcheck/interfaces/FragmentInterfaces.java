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
         * changePageBy is a relative step from currentPage, so it may be negative to move back.
         */
        abstract void onChangeCommandReceived(int currentPage, int changePageBy);
    }




}
