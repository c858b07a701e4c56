/*
 * Lists school circulars for the saved student. onCreate binds the views and toolbar; init reads
 * the student record and starts a background POST for the section's circulars, and the response
 * fills a list shown in a RecyclerView. Once the adapter exists, a search box filters that list by
 * name, and tapping a row's attachment icon opens the file in a web view inside a dialog. The
 * loader, the adapter and the filter all share listTransactions.
 */
package calrenor.io.rainbowhs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calrenor.io.rainbowhs.Model.CircularTransactions;
import calrenor.io.rainbowhs.Model.StudentObj;

public class StudentCirculars extends AppCompatActivity {
    private static final String TAG = "Jordan -" + StudentCirculars.class.getName();
    @BindView(R.id.sv_cc)
    SearchView svCC;
    @BindView(R.id.rv_cc)
    RecyclerView rvCC;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    StudentObj sObj;
    TransactionAdapter adapterTransactions;
    SharedPreferences sh_Pref;
    /**
     * Sent as the transactionUser field of the request, alongside a roleId of "0".
     */
    String transactionUser = "2";
    /**
     * Holds every circular from the last successful load. The adapter reorders it in place, and
     * the filter reads it as the unfiltered source.
     */
    List<CircularTransactions> listTransactions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_circulars);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The up arrow shown here leads to onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        init();
    }

    private void init() {
        sh_Pref = getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE);
        sObj = new Gson().fromJson(sh_Pref.getString("studentObj", ""), StudentObj.class);
        // Parameters are positional and read back as params[0] to params[3]: branch id, role id,
        // transaction user and section id. sObj must be non-null at this point.
        new GetCirculars().execute(sObj.getBranchId(), "0", transactionUser, sObj.getClassCourseSectionId());

        svCC.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The adapter exists only once circulars have been loaded
                if (adapterTransactions != null) {
                    adapterTransactions.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; returning false lets the SearchView keep its default
                // handling.
                if (adapterTransactions != null) {
                    adapterTransactions.getFilter().filter(s);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button and leaves this screen.
        onBackPressed();
        return true;
    }

    /**
     * The dialog opens on the UI thread, the request runs in the background, and the result is
     * parsed back on the UI thread, where the dialog is closed.
     */
    public class GetCirculars extends AsyncTask<String, Void, String> {
        ProgressDialog loading;

        protected void onPreExecute() {
            super.onPreExecute();
            loading = new ProgressDialog(StudentCirculars.this);
            loading.setMessage("Please wait...");
            loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            loading.setCancelable(false);
            loading.show();
        }

        // This is run in a background thread
        @Override
        protected String doInBackground(String... params) {
            // If the call throws, this stays the text "null", which onPostExecute then cannot
            // parse as an object.
            String res = "null";
            // setup my client
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // I set the content type here
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject bodyParams = new JSONObject();
            try {
                // The schema name comes from preferences and is empty if it was never stored.
                bodyParams.put("schemaName", sh_Pref.getString("schema", ""));
                bodyParams.put("branchId", params[0]);
                bodyParams.put("roleId", params[1]);
                bodyParams.put("transactionUser", params[2]);
                bodyParams.put("sectionId", params[3]);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(mediaType, String.valueOf(bodyParams));
            Log.v(TAG, "url " + "http://school.example/getCCTransactions");
            Log.v(TAG, "body " + bodyParams.toString());
            Request request = new Request.Builder()
                    .url("http://school.example/getCCTransactions")
                    .post(body)
                    .build();
            try {
                // body().string() reads the whole response as text. An HTTP error status still
                // returns its body, while a network failure leaves res unchanged.
                res = client.newCall(request).execute().body().string();
                Log.v(TAG, "response - " + res);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parse errors, including those from the "null" text left by a failed call, are caught
            // below, and the dialog is still dismissed.
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // StatusCode is read from the JSON body as a string and compared
                    // case-insensitively, so only a body that reports "200" fills the list.
                    if (jsonObject.getString("StatusCode").equalsIgnoreCase("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("transactions");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<CircularTransactions>>() {
                        }.getType();
                        // Clearing and then refilling keeps the same list object that the adapter
                        // and filter reference.
                        listTransactions.clear();
                        listTransactions.addAll(gson.fromJson(jsonArray.toString(), listType));
                        // With zero circulars no adapter is created, so the search listener does
                        // nothing.
                        if (listTransactions.size() > 0) {
                            rvCC.setLayoutManager(new LinearLayoutManager(StudentCirculars.this));
                            adapterTransactions = new TransactionAdapter(listTransactions);
                            rvCC.setAdapter(adapterTransactions);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            loading.dismiss();
        }
    }

    class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> implements Filterable {
        List<CircularTransactions> list_filtered;

        TransactionAdapter(List<CircularTransactions> data) {
            list_filtered = data;
            // list_filtered and listTransactions are the same object here, so this also reverses
            // the activity's list. For example, rows A, B, C become C, B, A, and both filtering
            // and an empty query then work in that order.
            Collections.reverse(list_filtered);
        }

        @Override
        public TransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(StudentCirculars.this).inflate(R.layout.item_cc, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TransactionAdapter.ViewHolder holder, final int position) {
            holder.tvNameCC.setText(list_filtered.get(position).getTransactionName());
            holder.tvDateCC.setText(list_filtered.get(position).getTransactionDate());
            holder.tvType.setText(list_filtered.get(position).getTransactionType());
            // position is captured at bind time. A rebind after filtering replaces the listener,
            // so a click uses the row's current entry.
            holder.ivAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebView wv = new WebView(StudentCirculars.this);
                    wv.getSettings().setJavaScriptEnabled(true);
                    // The file path is appended to the download endpoint, and that whole URL
                    // becomes the viewer's url parameter; JavaScript is enabled so the viewer page
                    // can run.
                    wv.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + "http://school.example/HomeWorkFileDownLoad?filePath=" + list_filtered.get(position).getFilePath());
                    new AlertDialog.Builder(StudentCirculars.this).setView(wv).show();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list_filtered.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Runs on a filter worker thread; publishResults applies the outcome on the UI
                    // thread.
                    String charString = charSequence.toString();
                    Log.v("TAG", charString);
                    FilterResults filterResults = new FilterResults();
                    // An empty query returns the full list object itself, not a copy.
                    if (charString.isEmpty()) {
                        filterResults.values = listTransactions;
                    } else {
                        List<CircularTransactions> filterDataList = new ArrayList<CircularTransactions>();
                        for (CircularTransactions data : listTransactions) {

                            // Case-insensitive substring match on the name only; for example,
                            // "exam" matches "Final Exam Schedule".
                            if (data.getTransactionName().toLowerCase().contains(charString.toLowerCase())) {
                                filterDataList.add(data);
                            }

                        }

                        filterResults.values = filterDataList;
                    }

                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The unchecked cast holds because both branches store a List of
                    // CircularTransactions.
                    list_filtered = (List<CircularTransactions>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Giving each position its own view type means a holder is reused only for the same
            // position.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvNameCC, tvDateCC, tvType;
            ImageView ivAttach;

            public ViewHolder(View view) {
                super(view);
                tvNameCC = view.findViewById(R.id.tv_name_cc);
                tvDateCC = view.findViewById(R.id.tv_date_cc);
                tvType = view.findViewById(R.id.tv_type_cc);
                ivAttach = view.findViewById(R.id.iv_attach);
            }
        }
    }

}
