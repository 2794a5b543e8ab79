package com.welvanor.luv.luvretrofit;

import com.welvanor.luv.luv_model.LuvModel_Video_List;
import com.welvanor.luv.luv_model.allquotes.AllQuotesModel;
import com.welvanor.luv.luv_model.dashboardmodel.Dashboard;

import ug.b_2;

import wg.c_2;
import wg.e_2;
import wg.o_2;

public interface LuvRetrofitInterfaces
{
    /**
     * Form keys must match the server exactly; this call uses "Cat_Id" while the template call
     * uses lowercase "cat_id".
     */
    @e_2
    @o_2("get-all-quotes")
    b_2<AllQuotesModel> getAllQuotes(@c_2("Cat_Id") int catId,
                                     @c_2("quotes_loaded_ids") String quotesLoadedIds);

    /**
     * Unlike the other two calls, this one has no e_2 annotation and sends no parameters.
     */
    @o_2("dashboard")
    b_2<Dashboard> getDashboard();

    @e_2
    @o_2("get-cat-templates-pagination")
    b_2<LuvModel_Video_List> getCatTemplatesPagination(@c_2("app_name") String appName,
                                                       @c_2("sort_by") String sortBy,
                                                       @c_2("cat_id") int catId,
                                                       @c_2("video_loaded_ids") String videoLoadedIds);
}
