// Stand-in for MaterialFilePicker's picker screen (com.nbsp.materialfilepicker.ui.FilePickerActivity): lists the
// folders and the files matching the filter, starting at external storage; a tapped folder opens, a tapped file
// is returned as the RESULT_FILE_PATH extra. It needs an <activity> entry in the app manifest.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends Activity {

    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_TITLE = "arg_title";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Pattern filter;
    private File root;
    private File current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = (Pattern) getIntent().getSerializableExtra(ARG_FILTER);
        String title = getIntent().getStringExtra(ARG_TITLE);
        if (title != null) setTitle(title);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(files.get(position)));
        setContentView(list);
        root = Environment.getExternalStorageDirectory();
        show(root);
    }

    private void open(File file) {
        if (file.isDirectory()) {
            show(file);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getPath()));
            finish();
        }
    }

    private void show(File dir) {
        current = dir;
        files.clear();
        adapter.clear();
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                // Hidden files and folders are listed too, unlike MaterialFilePicker, which leaves
                // them out unless hidden files are turned on.
                if (child.isDirectory() || filter == null || filter.matcher(child.getName()).matches()) {
                    files.add(child);
                    adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (current.equals(root)) super.onBackPressed();
        else show(current.getParentFile());
    }
}
