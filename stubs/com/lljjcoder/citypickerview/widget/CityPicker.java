/*
 * Stand-in for citypickerview's CityPicker (com.lljjcoder, not served): a dialog of province, city
 * and district wheels over the small data file citydata.txt beside it (loaded from the class path),
 * preset to the given names; confirming calls onSelected(province, city, district, code).
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "";
        private String titleBackgroundColor = "#FFFFFF";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int size) {
            textSize = size;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /** The platform wheel shows three rows; the count is accepted as is. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        /** The platform wheel spaces its rows itself; the padding is accepted as is. */
        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    /** province -> city -> district -> code, in file order. */
    private static Map<String, Map<String, Map<String, String>>> data;

    private final Builder b;
    private final Dialog dialog;
    private final NumberPicker provinces;
    private final NumberPicker cities;
    private final NumberPicker districts;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        b = builder;
        Context context = b.context;
        provinces = wheel(context, b.provinceCyclic);
        cities = wheel(context, b.cityCyclic);
        districts = wheel(context, b.districtCyclic);
        districts.setVisibility(b.onlyProvinceAndCity ? View.GONE : View.VISIBLE);
        NumberPicker.OnValueChangeListener refill = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == provinces) {
                    fill(cities, load().get(selected(provinces)).keySet(), null);
                }
                fill(districts, load().get(selected(provinces)).get(selected(cities)).keySet(), null);
            }
        };
        provinces.setOnValueChangedListener(refill);
        cities.setOnValueChangedListener(refill);
        fill(provinces, load().keySet(), b.province);
        fill(cities, load().get(selected(provinces)).keySet(), b.city);
        fill(districts, load().get(selected(provinces)).get(selected(cities)).keySet(), b.district);

        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout head = new LinearLayout(context);
        head.setBackgroundColor(Color.parseColor(b.titleBackgroundColor));
        head.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(context, android.R.string.cancel, b.cancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(b.title);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = button(context, android.R.string.ok, b.confirmTextColor);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    String p = selected(provinces);
                    String c = selected(cities);
                    String d = selected(districts);
                    listener.onSelected(p, c, b.onlyProvinceAndCity ? "" : d, load().get(p).get(c).get(d));
                }
            }
        });
        head.addView(cancel);
        head.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        head.addView(confirm);
        root.addView(head);
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[]{provinces, cities, districts}) {
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private NumberPicker wheel(Context context, boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Colour and size are applied only from API 29, where NumberPicker gains these setters; on
        // older devices the wheels keep the platform style, while the library's own wheels always
        // use them.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(b.textColor);
            picker.setTextSize(b.textSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        return picker;
    }

    private static Button button(Context context, int text, String color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private static void fill(NumberPicker picker, Set<String> names, String preset) {
        String[] values = names.toArray(new String[0]);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        int at = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(preset)) {
                at = i;
            }
        }
        picker.setValue(at);
    }

    private static String selected(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static synchronized Map<String, Map<String, Map<String, String>>> load() {
        if (data == null) {
            data = new LinkedHashMap<>();
            try (InputStream in = CityPicker.class.getResourceAsStream("citydata.txt");
                 BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    String[] f = line.split(",");
                    if (line.startsWith("#") || f.length < 4) {
                        continue;
                    }
                    Map<String, Map<String, String>> cities = data.get(f[0]);
                    if (cities == null) {
                        data.put(f[0], cities = new LinkedHashMap<>());
                    }
                    Map<String, String> districts = cities.get(f[1]);
                    if (districts == null) {
                        cities.put(f[1], districts = new LinkedHashMap<>());
                    }
                    districts.put(f[2], f[3]);
                }
            } catch (Exception e) {
                throw new IllegalStateException("citydata.txt could not be read", e);
            }
        }
        return data;
    }
}
