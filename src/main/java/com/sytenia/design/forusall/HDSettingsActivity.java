/*
 * Shows a settings fragment with theme switches saved to default shared preferences, the signed-in
 * user's name and picture, and buttons for changing the picture, password and language. A picked
 * picture moves from the chooser dialog through onActivityResult, which shows it and sets the
 * shared fields fileup and flag. EditProfileTask reads those fields and posts the name, uid and
 * optional picture as a multipart request. On success it replaces the session record and writes
 * image_path_after_api and name_after_api, which onPostExecute uses to refresh the home screen's
 * static header views.
 */
package com.sytenia.design.forusall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.sytenia.design.forusall.Activities.HD_HomeScreenActivity;
import com.sytenia.design.forusall.Activities.SelectLanguage;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.inApp.BaseFragment;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HDSettingsActivity extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * The first two switches mirror the preferences "isColored" and "isBright". view_tutorial gets
     * the same listener, but onCheckedChanged has no case for its id, so toggling it stores
     * nothing.
     */
    SwitchCompat classic_colored, default_bright, view_tutorial;
    Button change_password;
    ProgressDialog progress;
    UserSessionManager userSessionManager;
    /**
     * Read once in onCreateView from the session; together they decide which picture source is
     * loaded and whether the change-password button is hidden.
     */
    boolean isUserLoggedIn, isUserRegistered, isUserFacebook;
    private static final int SET_LOCATION = 1;
    /**
     * Matched only in onRequestPermissionsResult, where a grant launches the camera with
     * CAMERA_REQUEST.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * SET_STORAGE and PICK_IMAGE are both 2, so a gallery pick started with PICK_IMAGE is handled
     * by the SET_STORAGE branch of onActivityResult.
     */
    private static final int SET_STORAGE = 2;
    private static final int SET_CAMERA = 3;
    public static final int PICK_IMAGE = 2;
    EditText name_of_user;
    ImageView pencil_button;
    ImageView profile_pic_of_user;
    Button save_profile,changeLanguage;

    ArrayList<FileBody> fileBodyArrayList = new ArrayList<>();
    ArrayList<String> path = new ArrayList<>();
    /**
     * Image to upload: a cache copy for camera results or the gallery file path; it stays null
     * when the gallery path lookup returns null.
     */
    File fileup;
    /**
     * 0 until onActivityResult handles a picture, then 1; EditProfileTask attaches fileup only
     * when this is 1. It is never set back to 0, so later saves send the same file again.
     */
    int flag = 0;
    String path_final_file = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_settings, container, false);
        classic_colored = view.findViewById(R.id.theme_color);
        default_bright = view.findViewById(R.id.theme_bright);
        view_tutorial = view.findViewById(R.id.view_tutorial_switch);
        changeLanguage = view.findViewById(R.id.change_language);

        // One dialog is reused for every save: shown in onPreExecute, dismissed in onPostExecute
        // or earlier when the server reports an error.
        progress = new ProgressDialog(getActivity());

        // Session class instance
        userSessionManager = new UserSessionManager(getContext());

        // A session may have more than one of these flags set; the checks below give registered or
        // logged-in users priority over Facebook ones.
        isUserLoggedIn = userSessionManager.isUserLoggedIn();
        isUserFacebook = userSessionManager.isUserFacebook();
        isUserRegistered = userSessionManager.isUserRegistered();

        name_of_user = view.findViewById(R.id.name_of_user);
        profile_pic_of_user = view.findViewById(R.id.profile_pic_of_user);
        pencil_button = view.findViewById(R.id.profile_pic_change_button);
        save_profile = view.findViewById(R.id.save_profile);
        change_password = view.findViewById(R.id.change_password);

        classic_colored.setOnCheckedChangeListener(this);
        default_bright.setOnCheckedChangeListener(this);
        view_tutorial.setOnCheckedChangeListener(this);


        // The name is shown for any of the three session kinds; with none set, the field keeps its
        // layout text and the picture keeps its layout image.
        if (isUserLoggedIn || isUserRegistered || isUserFacebook) {
            name_of_user.setText(userSessionManager.getName());

            if (isUserRegistered || isUserLoggedIn) {
                // No stored image name means the bundled placeholder drawable; otherwise the
                // stored name is appended to the uploads base URL.
                if (userSessionManager.getImage() == null) {

                    Picasso.with(getContext()).load(R.drawable.user_ro_mundo).into(profile_pic_of_user);
                } else {
                    String image_path = "http://images.example/uploads/" + userSessionManager.getImage();
                    Log.e("if remaining :  ", image_path);
                    Picasso.with(getContext()).load(image_path).into(profile_pic_of_user);
                }
            } else if (isUserFacebook) {
                // Facebook-only sessions load a large picture from the Graph picture URL built
                // from the stored fid.
                String fb_url = "https://graph.facebook.com/" + userSessionManager.getUserFid() + "/picture?type=large";
                Log.e("if face", "fb   " + fb_url);
                Picasso.with(getContext()).load(fb_url).into(profile_pic_of_user);
            }
        }

        // Hidden only for Facebook sessions; every other session keeps the button visible.
        if (isUserFacebook){
            change_password.setVisibility(View.GONE);
        }


        pencil_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectImage();
            }
        });

        // A new task is created on each tap because an AsyncTask instance can be executed only
        // once.
        save_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditProfileTask editProfileTask = new EditProfileTask();
                editProfileTask.execute();
            }
        });

        change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent changePasswordIntent = new Intent(getActivity(), ChangePassword.class);
                startActivity(changePasswordIntent);
            }
        });
        changeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent selectLanguageIntent = new Intent(getContext(), SelectLanguage.class);
                // Clear-top and new-task flags are added, and the extra "changeClass" is set to
                // true for SelectLanguage to read.
                selectLanguageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                selectLanguageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                selectLanguageIntent.putExtra("changeClass",true);
                startActivity(selectLanguageIntent);
            }
        });



        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the listeners are already attached: checking a switch here
        // fires onCheckedChanged. For example, AppConstant.isBright true with "isBright" false
        // turns the switch on and writes "isBright" = true back to preferences.
        if (AppConstant.isBright) {
            default_bright.setChecked(true);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Both preferences default to false, so on a first run neither switch is turned on here.
        boolean color = preferences.getBoolean("isColored", false);
        boolean bright = preferences.getBoolean("isBright", false);
        if (color) {
            classic_colored.setChecked(true);
        }
        if (bright) {
            default_bright.setChecked(true);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Dispatch is by view id; any other id, including the tutorial switch, falls through
        // without saving. apply() writes asynchronously, so the call returns before the value
        // reaches disk.
        switch (compoundButton.getId()) {
            case R.id.theme_color: {
                if (b) {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("isColored", true).apply();
                } else if (!b) {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("isColored", false).apply();
                }
                break;
            }
            case R.id.theme_bright: {
                if (b) {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("isBright", true).apply();
                } else if (!b) {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("isBright", false).apply();
                }
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Launches the camera only when the first grant result is PERMISSION_GRANTED; the photo
        // then returns through the CAMERA_REQUEST branch of onActivityResult.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // The camera returns a thumbnail Bitmap under the "data" extra; it is shown at once,
            // and flag is set before any copy is attempted.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            profile_pic_of_user.setImageBitmap(photo);
            getEncoded64ImageStringFromBitmap(photo);
            flag = 1;
            try {
                Uri uri = data.getData();
                // Without a result URI, the thumbnail is compressed as JPEG at quality 70 into
                // cache/camera_photo.jpg, overwriting any earlier capture, and the return skips
                // the stream copy.
                if (uri == null) {
                    fileup = cacheFileFor("camera_photo.jpg");
                    OutputStream photoStream = new FileOutputStream(fileup);
                    try {
                        photo.compress(Bitmap.CompressFormat.JPEG, 70, photoStream);
                    } finally {
                        photoStream.close();
                    }
                    return;
                }
                // With a URI, the content's display name names the cache copy. A null name makes
                // new File throw NullPointerException, which the outer catch swallows, leaving
                // fileup unchanged.
                fileup = cacheFileFor(getName(data.getData()));
                try {
                    InputStream inputStream = getActivity().getContentResolver().openInputStream(data.getData());
                    try {
                        OutputStream outputStream = new FileOutputStream(fileup);
                        try {
                            // Copies in 4 KB chunks until read returns -1. IO errors are printed
                            // and swallowed, so fileup can point at a partial or empty file while
                            // flag is already 1.
                            byte[] buffer = new byte[4 * 1024];
                            int read;
                            while ((read = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, read);
                            }
                            outputStream.flush();
                        } finally {
                            outputStream.close();

                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SET_STORAGE && resultCode == Activity.RESULT_OK) {
            // Gallery branch: queries the MediaStore DATA column for a filesystem path and decodes
            // that file for the preview.
            Uri selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            c.close();
            Bitmap photo = BitmapFactory.decodeFile(picturePath);
            profile_pic_of_user.setImageBitmap(photo);
            BitmapFactory.decodeFile(picturePath);
            // A null path leaves fileup null, so the upload sends no picture even though flag
            // becomes 1.
            fileup = picturePath != null ? new File(picturePath) : null;
            flag = 1;
        }
    }

    /**
     * Builds a three-item dialog and picks the action by comparing the clicked label with the same
     * string resources, so labels must stay distinct.
     */
    public void SelectImage() {
        final CharSequence[] items={
                getResources().getString(R.string.Take_Photo),
                getResources().getString(R.string.Choose_from_Gallery),
                getResources().getString(R.string.Cancel)};

        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.Add_Photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals(getResources().getString(R.string.Take_Photo))) {

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The capture intent is started only if some app can handle it; otherwise the
                    // tap does nothing.
                    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    }

                } else if (items[item].equals(getResources().getString(R.string.Choose_from_Gallery))) {

                    Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // Results come back with request code 2, which onActivityResult handles as
                    // SET_STORAGE.
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_IMAGE);

                } else if (items[item].equals(getResources().getString(R.string.Cancel))) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }


    /**
     * Compresses the bitmap as JPEG at quality 70 and Base64-encodes the bytes with NO_WRAP, so
     * the result is one line with no newlines.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // Get the Base64 string
        return Base64.encodeToString(byteFormat, Base64.NO_WRAP);
    }

    /**
     * Keeps only the last path segment, so "a/b/pic.jpg" becomes cache/pic.jpg. A name such as
     * ".." stays "..", resolves to the cache directory's parent, fails the prefix check and raises
     * IOException.
     */
    private File cacheFileFor(String displayName) throws IOException {
        File cacheDir = getActivity().getCacheDir();
        File file = new File(cacheDir, new File(displayName).getName());
        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + displayName);
        }
        return file;
    }

    /**
     * Reads the OpenableColumns.DISPLAY_NAME column of the first row. It returns null when the
     * resolver gives no cursor, and the cursor is closed on every path through the finally block.
     */
    public String getName(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return null;
        try {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Written by doInBackground on a successful response and read by onPostExecute. Null means no
     * successful update yet; once set, they are never cleared, so they carry into later runs.
     */
    String image_path_after_api;
    String name_after_api;

    class EditProfileTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so showing the dialog here is allowed before the
            // background work starts.
            progress.setMessage(getResources().getString(R.string.Updating_Data));
            progress.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpClient httpClient = new DefaultHttpClient();
            // The target URL is AppConstant.BaseURL followed by AppConstant.edit_profile.
            HttpPost httpPost = new HttpPost(AppConstant.BaseURL + AppConstant.edit_profile);

            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            try {
                // The StringBody constructor declares UnsupportedEncodingException, which the
                // outer catch handles by skipping the request entirely.
                entity.addPart("name",
                        new StringBody(name_of_user.getText().toString()));

                entity.addPart("uid",
                        new StringBody(userSessionManager.getUserid()));

                if (flag == 1) {

                    // The "profile" part is added only for a picked picture with a file; otherwise
                    // only name and uid are sent.
                    if (fileup != null) {
                        FileBody bin = new FileBody(fileup);
                        entity.addPart("profile", bin);
                        String path = fileup.getPath();
                    }
                }
                httpPost.setEntity(entity);


                // Making server call
                try {
                    HttpResponse r = httpClient.execute(httpPost);
                    int resonse_code = r.getStatusLine().getStatusCode();
                    // Only status 200 is parsed; any other status ends the work silently, and
                    // onPostExecute still dismisses the dialog.
                    if (resonse_code == 200) {
                        String response_data = EntityUtils.toString(r.getEntity());
                        Log.e("main respo register ", String.valueOf(resonse_code));

                        try {
                            JSONObject jsonObject = new JSONObject(response_data);
                            // Expects
                            // {"response":{"response_code","message","response_data":[{...}]}}.
                            // Code "0" means success, and values come from the first array
                            // element. Any missing key throws JSONException, which is caught and
                            // leaves the fields unchanged.
                            JSONObject response = jsonObject.getJSONObject("response");
                            String response_code = response.getString("response_code");
                            final String response_message = response.getString("message");
                            if (response_code.equalsIgnoreCase("0")) {
                                JSONArray response_datajobj = response.getJSONArray("response_data");

                                final String rId = response_datajobj.getJSONObject(0).getString("rId");
                                final String name = response_datajobj.getJSONObject(0).getString("name");
                                final String email = response_datajobj.getJSONObject(0).getString("email");
                                final String password = response_datajobj.getJSONObject(0).getString("password");
                                final String profile = response_datajobj.getJSONObject(0).getString("profile");
                                final String deviceToken = response_datajobj.getJSONObject(0).getString("deviceToken");
                                final String deviceId = response_datajobj.getJSONObject(0).getString("deviceId");
                                final String deviceType = response_datajobj.getJSONObject(0).getString("deviceType");
                                final String fbId = response_datajobj.getJSONObject(0).getString("fbId");
                                final String upgrade1 = response_datajobj.getJSONObject(0).getString("upgrade1");
                                final String upgrade2 = response_datajobj.getJSONObject(0).getString("upgrade2");
                                final String upgrade3 = response_datajobj.getJSONObject(0).getString("upgrade3");
                                final String upgrade4 = response_datajobj.getJSONObject(0).getString("upgrade4");
                                final String upgradeall = response_datajobj.getJSONObject(0).getString("upgradeall");
                                final String bookoflines = response_datajobj.getJSONObject(0).getString("bookoflines");

                                // Set on the background thread before returning, so onPostExecute,
                                // which runs afterwards, sees them.
                                image_path_after_api = profile;
                                name_after_api = name;

                                // requireActivity throws IllegalStateException if the fragment has
                                // been detached by the time the response arrives.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppConstant.fieldCheckAlert(response_message, getActivity());
                                        // Replaces the session with the server's returned record,
                                        // so later reads of the session return the updated name
                                        // and profile.
                                        userSessionManager.createUserLoginSession(rId, name, email, password, profile,
                                                deviceToken, deviceId, deviceType, fbId, upgrade1,
                                                upgrade2, upgrade3, upgrade4, upgradeall, bookoflines);
                                    }
                                });

                            } else {
                                // A non-zero code dismisses the dialog here and shows the server's
                                // message on the UI thread.
                                progress.dismiss();
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppConstant.fieldCheckAlert(response_message, getActivity());
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // No successful update yet, so there is nothing to show in the header
            if (image_path_after_api == null) {
                progress.dismiss();
                return;
            }
            // Updates static views held by HD_HomeScreenActivity: an empty profile name loads the
            // placeholder, and any other name loads from the uploads base URL.
            HD_HomeScreenActivity.user_name_header.setText(name_after_api);
            if (image_path_after_api.isEmpty()) {
                Picasso.with(getActivity()).load(R.drawable.user_ro_mundo).into(HD_HomeScreenActivity.profile_pc_imageview);
            } else {
                String image_url = "http://images.example/uploads/" + image_path_after_api;
                Picasso.with(getActivity()).load(image_url).into(HD_HomeScreenActivity.profile_pc_imageview);
            }
            progress.dismiss();

        }
    }

}
